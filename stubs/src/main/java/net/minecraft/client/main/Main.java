// Stand-in for the game's entry point: a text console that stands for the game. It loads the mods,
// starts a world and reads commands from standard input, printing what happens.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraftforge.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws IOException {
        Host host = new Host(System.out::println);
        ModLoader.REPORT.forEach(System.out::println);
        System.out.println("Commands: tick [n] | press <R|F|H|G|E|KP1..KP5> | hold|release <jump|sneak|forward> | give <item> [n]"
                + " | hand <item> | use | wear <item> | tooltip <item> | spawn <mob> [distance] | attack [n] | mobs | status"
                + " | hud | particles | die | relog | dimension | keys | renderers | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println("> " + line);
            try {
                if (!host.execute(line)) break;
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
