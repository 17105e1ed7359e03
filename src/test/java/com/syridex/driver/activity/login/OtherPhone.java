/*
 * Sends HTTP requests straight to the test server, outside the app, so tests can create drivers at
 * chosen registration stages or log a driver in from a second client. call posts a form when one
 * is given and otherwise sends a GET, then parses the reply as a JSON object. Any IO failure fails
 * the test.
 */
package com.syridex.driver.activity.login;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** Another phone using the stand-in server's own paths: makes drivers at registration statuses and logs in elsewhere. */
final class OtherPhone {

    static JsonObject call(String path, String form) {
        try {
            String host = StandInServer.start().host;
            HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
            // setDoOutput switches the connection from its default GET to POST, so only form calls
            // send a body.
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for an error HTTP status, which ends up as an AssertionError
            // below.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new driver with password "secret1": status 7, or 8 with basic information (a taxi, car type 2). */
    static int register(String username, boolean basicInformation) {
        // Requesting a code with valid_type 3 first lets the register call read it back from the
        // server's SMS record as valid_code.
        call("/system/get_sms_code?username=" + username + "&valid_type=3", null);
        int id = call("/driver/register", "username=" + username + "&password=secret1&confirm_password=secret1&valid_code="
                + StandInServer.start().lastSmsCode(username)).getAsJsonObject("data").get("driver_id").getAsInt();
        if (basicInformation) {
            call("/driver/register/fill_driver_info", "driver_id=" + id + "&first_name=Anna&last_name=Neri&sex=0&car_type=2&car_num=XY987ZW");
        }
        return id;
    }

    static void logIn(String username, String password) {
        call("/driver/login", "username=" + username + "&password=" + password);
    }
}
