package com.teltevo.pixeldungeon.title;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.junit.Test;

import com.teltevo.pixeldungeon.TestGame;
import com.teltevo.pixeldungeon.multiplayer.PacketManager;
import com.teltevo.pixeldungeon.multiplayer.Server;

public class ServerTest {

	private static final int PORT = 27231;

	// J49: the server listens on its port and echoes each line to up to four clients (a fifth
	// gets through to the port but is never served); stop closes the port
	@Test
	public void serverEchoesLinesToFourClients() throws Exception {
		TestGame.start();
		Server server = new Server();
		server.start();
		Socket[] clients = new Socket[5];
		try {
			for (int i = 0; i < 4; i++) {
				clients[i] = connect();
				assertEquals( "hello " + i, echo( clients[i], "hello " + i ) );
			}
			assertEquals( "again", echo( clients[0], "again" ) );
			clients[4] = connect();
			assertNull( echo( clients[4], "fifth" ) );
		} finally {
			server.stop();
			for (Socket s : clients) {
				if (s != null) {
					s.close();
				}
			}
		}
		try {
			new Socket( "127.0.0.1", PORT ).close();
			fail( "the port is still open" );
		} catch (ConnectException e) {
			// closed
		}
	}

	// J50: pack builds "id:a;b;c"; readArgs gives the fields back, without the id
	@Test
	public void packetsCarryTheirFields() {
		TestGame.start();
		PacketManager packets = new PacketManager();
		String packet = packets.pack( "move", "12", "3", "hero" );
		assertEquals( "move:12;3;hero", packet );
		assertArrayEquals( new String[]{ "12", "3", "hero" }, packets.readArgs( packet ) );
	}

	// Loopback only; the server binds on its own thread, so the first tries may be refused
	private static Socket connect() throws Exception {
		for (int i = 0; ; i++) {
			try {
				return new Socket( "127.0.0.1", PORT );
			} catch (ConnectException e) {
				if (i >= 100) {
					throw e;
				}
				Thread.sleep( 20 );
			}
		}
	}

	// The line that comes back, or null if none comes within a second
	private static String echo( Socket s, String line ) throws Exception {
		s.setSoTimeout( 1000 );
		new PrintWriter( s.getOutputStream(), true ).println( line );
		try {
			return new BufferedReader( new InputStreamReader( s.getInputStream() ) ).readLine();
		} catch (SocketTimeoutException e) {
			return null;
		}
	}
}
