/*
 * Plain JUnit checks of UserSingleton's static lookups and stream reading. setUser replaces the
 * shared user, so each lookup reflects the latest call.
 */
package org.cocos2dx.javascript.config;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class UserSingletonTest {
    @Test
    public void companyCodeGivesNameAndMailAndUnknownGivesEmpty() {
        UserSingleton.setUser(new User("kg"));
        assertEquals("Example Company B", UserSingleton.getCompanyName());
        assertEquals("feedback-b@mail.example", UserSingleton.getEMail());
        // An unknown code gives empty strings, not null.
        UserSingleton.setUser(new User("xx"));
        assertEquals("", UserSingleton.getCompanyName());
        assertEquals("", UserSingleton.getEMail());
    }

    @Test
    public void getStringEndsEveryLineWithLf() {
        // CRLF turns into LF, and the last line gets an LF even without one; empty input stays
        // empty.
        assertEquals("游戏\nb\n", read("游戏\r\nb"));
        assertEquals("", read(""));
    }

    private static String read(String text) {
        return UserSingleton.getString(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }
}
