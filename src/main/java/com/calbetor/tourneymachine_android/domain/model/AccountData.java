/*
 * Holds an account email and a fixed app value; both are set once in the constructor.
 */
package com.calbetor.tourneymachine_android.domain.model;

public class AccountData {
    private String email;
    private String app;

    public AccountData(String email) {
        this.email = email;
        this.app = "tourneymachine";
    }
}
