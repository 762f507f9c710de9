package org.cocos2dx.javascript.config;

/**
 * The player's company code (ky, kg, dw, kbk, sh, klwx or lyp) that UserSingleton looks up.
 */
public class User {
    private final String companyName;

    /**
     * Codes outside that list give an empty name and mail in UserSingleton.
     */
    public User(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }
}
