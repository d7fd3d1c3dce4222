/*
 * Three public final strings set once by the constructor, which stores them as given, nulls
 * included.
 */
package com.unity3d.player;

/** The title, message and URL of a dialog that the handler shows. */
public class DialogMessage {
    public final String title;
    public final String message;
    public final String url;

    public DialogMessage(String title, String message, String url) {
        this.title = title;
        this.message = message;
        this.url = url;
    }
}
