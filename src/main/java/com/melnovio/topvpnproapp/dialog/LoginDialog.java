/*
 * Holds only LoginListener, an interface with no methods.
 */
package com.melnovio.topvpnproapp.dialog;

public class LoginDialog {
    public interface LoginListener {
    }
}
