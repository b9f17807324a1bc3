/*
 * Builds and parses text packets of the form `id:arg1;arg2`. `pack` joins the arguments, and
 * `readArgs` splits off everything after the first colon.
 */
package com.teltevo.pixeldungeon.multiplayer;

import java.util.ArrayList;

public class PacketManager {

    /**
     * For example, `pack("move", "3", "5")` gives "move:3;5". With no arguments it gives "move:".
     */
    public String pack(String id, String... args) { //String... - массив String'ов
        String packet = "";

        packet+=id+":";
        int cur=0;
        for (String arg : args) {
            packet+=arg;

            // A separator is added only between arguments, so the packet never ends with ";".
            if(cur<args.length-1) {
                packet+=";";
            }

            cur++;
        }

        return packet;
    }

    public String[] readArgs(String packet) {
        // If there is no colon, `ci` is -1, and `substring(0)` parses the whole packet as
        // arguments.
        int ci = packet.indexOf(":");

        ArrayList<String> args = new ArrayList<>();
        // `String.split` drops trailing empty parts, and splitting an empty remainder yields a
        // single empty string. So "move:" reads back as one empty argument rather than none.
        for(String str : packet.substring(ci+1).split(";")) {
            args.add(str);
        }

        return args.toArray(new String[args.size()]);
    }
}
