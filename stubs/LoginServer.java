/*
 * Stand-in for the web app's login API, which can't be had here: a small HTTP server (JDK only) answering the calls
 * that RemoteRepository makes, form-encoded POSTs answered with ServerResponse JSON. Accounts come from
 * stubs/accounts.txt (e-mail;password;phone); an account's eid is its line number among them. The SMS gateway's
 * stand-in is this server's console: each code it makes is printed there.
 *
 * Start: java stubs/LoginServer.java PORT [ACCOUNTS_FILE]   (port 0 takes a free one; the first line printed names it)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginServer {

    record Account(String eid, String email, String password, String phone) {}

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<Account> ACCOUNTS = new ArrayList<>();
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/accounts.txt"))) {
            String[] fields = line.split(";");
            if (!line.startsWith("#") && fields.length == 3) {
                ACCOUNTS.add(new Account(String.valueOf(ACCOUNTS.size() + 1), fields[0], fields[1], fields[2]));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/auth/email", exchange -> answer(exchange, form -> {
            Account account = find(form.get("email"), "email");
            return account != null && account.password().equals(form.get("password"))
                    ? login(account) : error(1, "Неверный e-mail или пароль");
        }));
        server.createContext("/api/auth/restore", exchange -> answer(exchange, form -> {
            Account account = find(form.get("email"), "email");
            return account != null
                    ? response(0, "OK", "{\"message\":" + quote("Письмо для восстановления пароля отправлено на " + account.email()) + "}")
                    : error(2, "Пользователь с таким e-mail не найден");
        }));
        server.createContext("/api/auth/sms/request", exchange -> answer(exchange, form -> {
            Account account = find(form.get("phone"), "phone");
            if (account == null) return error(3, "Пользователь с таким номером телефона не найден");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            SMS_CODES.put(account.phone(), code);
            System.out.println("SMS to " + account.phone() + ": " + code);
            return response(0, "OK", "{\"message\":\"Код отправлен\"}");
        }));
        server.createContext("/api/auth/sms", exchange -> answer(exchange, form -> {
            Account account = find(form.get("phone"), "phone");
            String code = form.get("code");
            return account != null && code != null && SMS_CODES.remove(account.phone(), code)
                    ? login(account) : error(4, "Неверный код из СМС");
        }));
        server.start();
        System.out.println("Login server listening on port " + server.getAddress().getPort());
    }

    interface Handler {
        String handle(Map<String, String> form);
    }

    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        boolean post = exchange.getRequestMethod().equals("POST");
        byte[] json = (post ? handler.handle(form) : error(405, "POST only")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(post ? 200 : 405, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static Account find(String value, String field) {
        for (Account account : ACCOUNTS) {
            if ((field.equals("email") ? account.email() : account.phone()).equals(value)) return account;
        }
        return null;
    }

    private static String login(Account account) {
        String session = token(16);
        String installation = token(8);
        return response(0, "OK", "{\"cookie\":{\"PHPSESSID\":" + quote(session) + "},\"eid\":" + quote(account.eid())
                + ",\"installation\":" + quote(installation) + ",\"topic\":" + quote(installation + "-" + account.eid() + "-android")
                + ",\"redirect\":\"/\",\"redirect_widgets\":" + quote("/widgets/" + account.eid()) + "}");
    }

    private static String error(int code, String message) {
        return response(code, "Ошибка", "{\"message\":" + quote(message) + "}");
    }

    private static String response(int code, String message, String result) {
        return "{\"code\":" + code + ",\"message\":" + quote(message) + ",\"result\":" + result + "}";
    }

    private static String token(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) hex.append(String.format("%02x", RANDOM.nextInt(256)));
        return hex.toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
