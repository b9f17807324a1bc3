/*
 * TCP echo server. `start` spins up a background thread that opens port 27231 and accepts
 * connections until four have been taken. Each connection gets its own handler thread, which logs
 * every received line and sends it back. `stop` needs the socket that the background thread
 * creates. Closing it makes a pending `accept` throw, which ends the accept loop through the
 * logged exception.
 */
package com.teltevo.pixeldungeon.multiplayer;

import com.teltevo.pixeldungeon.utils.ErrorLog;
import com.teltevo.pixeldungeon.utils.GLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class Server {
    public ServerSocket serverSocket;
    public Thread thread;

    /**
     * Counts accepted connections; it is reset only by `stop`.
     */
    public int activeClients=0;

    public void start() {
        thread  = new Thread() {
            @Override
            public void run() {
                try {
                    serverSocket = new ServerSocket(27231);

                    // After the fourth accepted connection the loop exits and the accept thread
                    // finishes, while the handlers keep running.
                    while(activeClients<4) {
                        new ClientHandler(serverSocket.accept()).start();
                        activeClients++;

                        GLog.debug(""+activeClients);
                    }
                } catch (Exception e) {
                    ErrorLog.log(e);
                }
            }
        };

        thread.start();
    }

    public void stop() {
        try {
            // If `start` has not yet created the socket, this throws, and the exception is logged
            // by the catch below.
            serverSocket.close();
            activeClients=0;
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }

    private static class ClientHandler extends Thread {
        private Socket clientSocket;
        private PrintWriter out;
        private BufferedReader in;

        public ClientHandler(Socket socket) {
            this.clientSocket = socket;
        }

        @Override
        public void run() {
            try {
                // Autoflush is on, so each `println` reaches the client at once.
                out = new PrintWriter(clientSocket.getOutputStream(), true);
                in = new BufferedReader(
                        new InputStreamReader(clientSocket.getInputStream()));
                String inputLine;
                // `readLine` returns null when the client closes its side, which ends the echo
                // loop normally.
                while ((inputLine = in.readLine()) != null) {
                    GLog.debug(inputLine);
                    out.println(inputLine);
                }

                in.close();
                out.close();
                clientSocket.close();
            } catch (Exception e) {
                ErrorLog.log(e);
                // Closing the socket closes its reader and writer too.
                try {
                    clientSocket.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
