// Stand-in for Unity's com.unity3d.player.UnityPlayer, the engine that hosts the plug-in: just the
// two members that UnityActivity reaches by reflection. Messages are printed and kept for tests.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    public static Activity currentActivity;
    public static final List<String> messages = new ArrayList<>();

    /**
     * Only records the line, unlike Unity, which calls the GameObject's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + ": " + message;
        System.out.println(line);
        messages.add(line);
    }
}
