package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Part of the stand-in for the app's HTTP API: accounts (AccountClientImpl's endpoints).
 * It registers accounts (salted PBKDF2 password hashes in users.json), checks passwords at login,
 * issues the token the app sends back ("Authorization: Token ..."), keeps profiles (with the heart
 * rate and power zone values: max_heartrate, LTHR, ftp, ...) and avatars, sends the e-mail codes
 * (written to mail.json, the outbox, where a test reads them), resets and changes passwords,
 * deletes accounts and keeps the link state of the training services (the second one's link takes
 * only an access token its sign-in, TrainingPlatform, issued).
 */
final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFETIME = 30 * 60;
    private static final String[] NAME_FIELDS = {"first_name", "last_name", "fullname", "nickname"};

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(ApiServer server) {
        server.on("POST", "api/v1/check_email", this::checkEmail);
        server.on("POST", "api/v1/check_username", this::checkUsername);
        server.on("POST", "api/v2/auth/register", (ex, m) -> register(ex, false));
        server.on("POST", "api/v1/register", (ex, m) -> register(ex, true));
        server.on("POST", "api/v1/login", this::login);
        server.on("POST", "api/v1/send_verification_code", (ex, m) -> sendCode(ex, "registry", false));
        server.on("POST", "api/v1/send_password_reset_code", (ex, m) -> sendCode(ex, "password_reset", true));
        server.on("POST", "api/v2/athlete/password/reset", this::sendResetMail);
        server.on("POST", "api/v1/validate_password_reset_code", this::validateResetCode);
        server.on("POST", "api/v1/password_reset_confirm", this::confirmReset);
        server.on("POST", "api/v1/password_change", this::changePassword);
        server.on("GET", "api/v2/athlete/(\\d+)", this::getProfile);
        server.on("PATCH", "api/v2/athlete/(\\d+)", this::updateProfile);
        server.on("POST", "api/v2/athlete/(\\d+)/upload-avatar", this::uploadAvatar);
        server.on("POST", "api/v2/athlete/(\\d+)/email/verify", this::sendVerifyMail);
        server.on("GET", "api/v2/athlete/email/confirm", this::confirmEmail);
        server.on("POST", "api/v2/athlete/me/delete-account/code", this::sendDeleteCode);
        server.on("POST", "api/v2/athlete/me/delete-account/confirm", this::deleteAccount);
        server.on("GET", "api/v2/location", this::regions);
        server.on("GET", "api/v2/location/version", this::regionsVersion);
        server.on("POST", "api/v1/social/associate/(strava|trainingpeaks)", this::link);
        server.on("POST", "api/v1/social/complete/(strava)", this::link);
        server.on("GET", "api/v1/social/status/(strava|trainingpeaks)", this::linkStatus);
        server.on("POST", "api/v1/social/disconnect/(strava|trainingpeaks)", this::unlink);
    }

    // ---------------------------------------------------------------- sign-up and sign-in

    private void checkEmail(Exchange ex, Matcher m) throws Exception {
        String email = normalEmail(ex.field("email"));
        JsonObject result = new JsonObject();
        result.addProperty("email", email);
        boolean available = isEmail(email) && store.find("users", "email", email) == null;
        result.addProperty("is_available", available);
        if (!available) {
            result.add("errors", ApiError.field("email", isEmail(email)
                    ? "A user is already registered with this e-mail address." : "Enter a valid email address.").data);
        }
        ex.ok(result);
    }

    private void checkUsername(Exchange ex, Matcher m) throws Exception {
        String username = ex.field("username");
        JsonObject result = new JsonObject();
        result.addProperty("username", username);
        boolean available = username != null && !username.trim().isEmpty() && findUser(username.trim()) == null;
        result.addProperty("is_available", available);
        if (!available) {
            result.add("errors", ApiError.field("username", "A user with that username already exists.").data);
        }
        ex.ok(result);
    }

    private void register(Exchange ex, boolean withUsername) throws Exception {
        String email = normalEmail(ex.field("email"));
        String password = ex.field("password");
        if (!isEmail(email)) {
            throw ApiError.field("email", "Enter a valid email address.");
        }
        if (store.find("users", "email", email) != null) {
            throw ApiError.field("email", "A user is already registered with this e-mail address.");
        }
        if (password == null || password.isEmpty()) {
            throw ApiError.field("password", "This field may not be blank.");
        }
        String username = withUsername ? ex.field("username") : null;
        if (username != null && findUser(username) != null) {
            throw ApiError.field("username", "A user with that username already exists.");
        }
        if (username == null || username.trim().isEmpty()) {
            String base = email.substring(0, email.indexOf('@'));
            username = base;
            for (int n = 2; findUser(username) != null; n++) {
                username = base + n;
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", store.nextId("users"));
        user.addProperty("uuid", UUID.randomUUID().toString());
        user.addProperty("email", email);
        user.addProperty("username", username);
        user.addProperty("password", hash(password));
        for (String field : NAME_FIELDS) {
            user.addProperty(field, "");
        }
        user.addProperty("is_email_verified", false);
        user.addProperty("date_joined", Store.now());
        user.add("profile", newProfile());
        user.add("social", new JsonObject());
        store.list("users").add(user);
        store.save("users");
        mailVerifyLink(ex, user);
        ex.ok(account(user, tokenOf(user)));
    }

    /**
     * A new account's profile: each value the app reads back from it (AccountModelImpl), unset as
     * the app keeps unset values (metric units, Celsius, zeros, no avatar).
     */
    private static JsonObject newProfile() {
        JsonObject profile = new JsonObject();
        profile.addProperty("avatar_url", (String) null);
        profile.addProperty("birthday_timestamp", 0);
        profile.addProperty("gender", "");
        profile.addProperty("height", 0.0);
        profile.addProperty("weight", 0.0);
        profile.addProperty("measurement_pref", "m");
        profile.addProperty("temperature_pref", "c");
        for (String field : new String[]{"country", "state", "city"}) {
            profile.addProperty(field, "");
        }
        for (String field : new String[]{"max_heartrate", "ftp", "LTHR", "alarm_heartrate", "alarm_speed"}) {
            profile.addProperty(field, "0");
        }
        return profile;
    }

    private void login(Exchange ex, Matcher m) throws Exception {
        String name = ex.field("email");
        String password = ex.field("password");
        JsonObject user = name == null ? null : findUser(name.trim());
        if (user == null || password == null || !matches(password, user.get("password").getAsString())) {
            throw ApiError.field("non_field_errors", "Unable to log in with provided credentials.");
        }
        ex.ok(account(user, tokenOf(user)));
    }

    /**
     * The account as login and registration return it, with its token.
     */
    private static JsonObject account(JsonObject user, String token) {
        JsonObject result = new JsonObject();
        for (String field : new String[]{"id", "email", "username", "uuid", "first_name", "last_name", "fullname",
                "nickname", "is_email_verified"}) {
            result.add(field, user.get(field));
        }
        result.addProperty("token", token);
        return result;
    }

    private JsonObject findUser(String emailOrName) throws IOException {
        JsonObject user = store.find("users", "email", normalEmail(emailOrName));
        return user != null ? user : store.find("users", "username", emailOrName);
    }

    private String tokenOf(JsonObject user) throws IOException {
        for (JsonElement element : store.list("tokens")) {
            if (element.getAsJsonObject().get("user").getAsLong() == user.get("id").getAsLong()) {
                return element.getAsJsonObject().get("key").getAsString();
            }
        }
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        JsonObject token = new JsonObject();
        token.addProperty("key", HexFormat.of().formatHex(bytes));
        token.add("user", user.get("id"));
        token.addProperty("created", Store.now());
        store.list("tokens").add(token);
        store.save("tokens");
        return token.get("key").getAsString();
    }

    // ---------------------------------------------------------------- codes and passwords

    /**
     * Sends a six-digit code for purpose to the address and answers {email, timestamp, <purpose>_token}.
     */
    private void sendCode(Exchange ex, String purpose, boolean mustExist) throws Exception {
        String email = normalEmail(ex.field("email"));
        if (!isEmail(email)) {
            throw ApiError.field("email", "Enter a valid email address.");
        }
        JsonObject user = store.find("users", "email", email);
        if (mustExist && user == null) {
            throw ApiError.field("email", "There is no user registered with this e-mail address.");
        }
        if (!mustExist && user != null) {
            throw ApiError.field("email", "A user is already registered with this e-mail address.");
        }
        JsonObject mail = mail(email, purpose, user);
        JsonObject result = new JsonObject();
        result.addProperty("email", email);
        result.add("timestamp", mail.get("sent_at"));
        result.add(purpose + "_token", mail.get("token"));
        ex.ok(result);
    }

    private void sendResetMail(Exchange ex, Matcher m) throws Exception {
        String email = normalEmail(ex.field("email"));
        JsonObject user = store.find("users", "email", email);
        if (user == null) {
            throw ApiError.field("email", "There is no user registered with this e-mail address.");
        }
        mail(email, "password_reset", user);
        ex.ok(detail("Password reset e-mail has been sent."));
    }

    private void validateResetCode(Exchange ex, Matcher m) throws Exception {
        JsonObject mail = validMail(ex, "password_reset", ex.field("password_reset_token"), ex.field("code"));
        JsonObject result = new JsonObject();
        result.add("email", mail.get("to"));
        result.addProperty("is_available", true);
        ex.ok(result);
    }

    private void confirmReset(Exchange ex, Matcher m) throws Exception {
        JsonObject mail = validMail(ex, "password_reset", ex.field("password_reset_token"), ex.field("code"));
        JsonObject user = store.find("users", "email", mail.get("to").getAsString());
        if (user == null) {
            throw ApiError.field("email", "There is no user registered with this e-mail address.");
        }
        setPassword(user, ex.field("new_password1"), ex.field("new_password2"));
        mail.addProperty("used", true);
        store.save("mail");
        ex.ok(detail("Password has been reset with the new password."));
    }

    private void changePassword(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        String old = ex.field("old_password");
        if (old == null || !matches(old, user.get("password").getAsString())) {
            throw ApiError.field("old_password", "Your old password was entered incorrectly.");
        }
        setPassword(user, ex.field("new_password1"), ex.field("new_password2"));
        ex.ok(detail("New password has been saved."));
    }

    private void setPassword(JsonObject user, String password1, String password2) throws Exception {
        if (password1 == null || password1.isEmpty()) {
            throw ApiError.field("new_password1", "This field may not be blank.");
        }
        if (!password1.equals(password2)) {
            throw ApiError.field("new_password2", "The two password fields didn't match.");
        }
        user.addProperty("password", hash(password1));
        store.save("users");
    }

    /**
     * Writes a mail with a fresh code and token to the outbox (mail.json) and returns it.
     */
    private JsonObject mail(String to, String purpose, JsonObject user) throws IOException {
        JsonObject mail = new JsonObject();
        mail.addProperty("id", store.nextId("mail"));
        mail.addProperty("to", to);
        mail.addProperty("purpose", purpose);
        mail.add("user", user == null ? null : user.get("id"));
        mail.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        mail.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        mail.addProperty("sent_at", Store.now());
        mail.addProperty("valid_until", Store.now() + CODE_LIFETIME);
        mail.addProperty("used", false);
        store.list("mail").add(mail);
        store.save("mail");
        return mail;
    }

    /**
     * The unused, unexpired mail of purpose with this token whose code matches; 400 otherwise.
     */
    private JsonObject validMail(Exchange ex, String purpose, String token, String code) throws Exception {
        JsonObject mail = token == null ? null : store.find("mail", "token", token);
        if (mail == null || !purpose.equals(mail.get("purpose").getAsString()) || mail.get("used").getAsBoolean()
                || mail.get("valid_until").getAsLong() < Store.now()) {
            throw ApiError.field(purpose + "_token", "Invalid or expired token.");
        }
        String email = ex.field("email");
        if (email != null && !normalEmail(email).equals(mail.get("to").getAsString())) {
            throw ApiError.field("email", "The e-mail address does not match the code.");
        }
        if (code == null || !code.trim().equals(mail.get("code").getAsString())) {
            throw ApiError.field("code", "Invalid code.");
        }
        return mail;
    }

    // ---------------------------------------------------------------- e-mail verification

    private void sendVerifyMail(Exchange ex, Matcher m) throws Exception {
        JsonObject user = self(ex, m);
        mailVerifyLink(ex, user);
        ex.ok(new com.google.gson.JsonPrimitive("Verification e-mail sent."));
    }

    private void mailVerifyLink(Exchange ex, JsonObject user) throws IOException {
        JsonObject mail = mail(user.get("email").getAsString(), "email_verify", user);
        mail.addProperty("link", ex.baseUrl() + "/api/v2/athlete/email/confirm/?token=" + mail.get("token").getAsString());
        store.save("mail");
    }

    /**
     * The link of the verification mail: marks the address verified.
     */
    private void confirmEmail(Exchange ex, Matcher m) throws Exception {
        String token = ex.query("token");
        JsonObject mail = token == null ? null : store.find("mail", "token", token);
        if (mail == null || !"email_verify".equals(mail.get("purpose").getAsString())
                || mail.get("valid_until").getAsLong() < Store.now()) {
            throw ApiError.field("token", "Invalid or expired token.");
        }
        JsonObject user = store.findId("users", mail.get("user").getAsLong());
        if (user == null) {
            throw new ApiError(404, "Not found.");
        }
        user.addProperty("is_email_verified", true);
        mail.addProperty("used", true);
        store.save("users");
        store.save("mail");
        ex.ok(detail("E-mail address verified."));
    }

    // ---------------------------------------------------------------- profile

    private JsonObject self(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        if (user.get("id").getAsLong() != Long.parseLong(m.group(1))) {
            throw new ApiError(403, "You do not have permission to perform this action.");
        }
        return user;
    }

    private void getProfile(Exchange ex, Matcher m) throws Exception {
        store.user(ex);
        JsonObject user = store.findId("users", Long.parseLong(m.group(1)));
        if (user == null) {
            throw new ApiError(404, "Not found.");
        }
        ex.ok(userInfo(user));
    }

    /**
     * Takes the names, the username and every profile value sent; id, e-mail, verification and
     * links are the server's.
     */
    private void updateProfile(Exchange ex, Matcher m) throws Exception {
        JsonObject user = self(ex, m);
        JsonObject body = ex.json();
        for (String field : NAME_FIELDS) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                user.add(field, body.get(field));
            }
        }
        if (body.has("username") && !body.get("username").isJsonNull()) {
            String username = body.get("username").getAsString().trim();
            JsonObject other = store.find("users", "username", username);
            if (username.isEmpty() || (other != null && other != user)) {
                throw ApiError.field("username", "A user with that username already exists.");
            }
            user.addProperty("username", username);
        }
        if (body.has("profile") && body.get("profile").isJsonObject()) {
            JsonObject profile = user.getAsJsonObject("profile");
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("profile").entrySet()) {
                profile.add(entry.getKey(), entry.getValue());
            }
        }
        store.save("users");
        ex.ok(userInfo(user));
    }

    private void uploadAvatar(Exchange ex, Matcher m) throws Exception {
        JsonObject user = self(ex, m);
        Exchange.Part file = ex.file("file");
        if (file == null || file.content.length == 0) {
            throw ApiError.field("file", "No file was submitted.");
        }
        String name = new File(file.fileName).getName();
        String url = store.keep(ex, "avatars/" + user.get("id").getAsLong() + "/" + name, file.content);
        user.getAsJsonObject("profile").addProperty("avatar_url", url);
        store.save("users");
        ex.ok(userInfo(user));
    }

    /**
     * The account as the app's UserInfo reads it: names, username, verification, profile and the
     * training-service links as social_auth [{provider, uid}].
     */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "uuid", "email", "username", "first_name", "last_name", "fullname",
                "nickname", "is_email_verified", "profile"}) {
            info.add(field, user.get(field));
        }
        JsonArray socialAuth = new JsonArray();
        for (Map.Entry<String, JsonElement> link : user.getAsJsonObject("social").entrySet()) {
            JsonObject auth = new JsonObject();
            auth.addProperty("provider", link.getKey());
            auth.add("uid", link.getValue().getAsJsonObject().get("uid"));
            socialAuth.add(auth);
        }
        info.add("social_auth", socialAuth);
        return info;
    }

    // ---------------------------------------------------------------- account deletion

    private void sendDeleteCode(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        JsonObject mail = mail(user.get("email").getAsString(), "delete_account", user);
        JsonObject result = new JsonObject();
        result.add("timestamp", mail.get("sent_at"));
        result.add("valid_until", mail.get("valid_until"));
        result.add("token", mail.get("token"));
        ex.ok(result);
    }

    /**
     * token is the one the code request answered, secret the code of the mail; the account goes
     * with its token, rides, route books and bound devices.
     */
    private void deleteAccount(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        JsonObject mail = validMail(ex, "delete_account", ex.field("token"), ex.field("secret"));
        if (mail.get("user").getAsLong() != user.get("id").getAsLong()) {
            throw ApiError.field("token", "Invalid or expired token.");
        }
        mail.addProperty("used", true);
        store.save("mail");
        long id = user.get("id").getAsLong();
        removeWhere("tokens", "user", id);
        removeWhere("activities", "athlete", id);
        removeWhere("routes", "athlete", id);
        removeWhere("devices", "user", id);
        removeWhere("users", "id", id);
        ex.ok(new com.google.gson.JsonPrimitive("Account deleted."));
    }

    private void removeWhere(String name, String field, long id) throws IOException {
        Iterator<JsonElement> it = store.list(name).iterator();
        while (it.hasNext()) {
            JsonElement value = it.next().getAsJsonObject().get(field);
            if (value != null && !value.isJsonNull() && value.getAsLong() == id) {
                it.remove();
            }
        }
        store.save(name);
    }

    // ---------------------------------------------------------------- regions

    /**
     * The country/region tree the folder holds (location.json), sent as it is.
     */
    private void regions(Exchange ex, Matcher m) throws Exception {
        File file = new File(store.dir(), "location.json");
        if (!file.isFile()) {
            throw new ApiError(404, "Not found.");
        }
        ex.send(200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
    }

    /**
     * The version of that tree: a digest of the file, so it changes when the file does.
     */
    private void regionsVersion(Exchange ex, Matcher m) throws Exception {
        File file = new File(store.dir(), "location.json");
        if (!file.isFile()) {
            throw new ApiError(404, "Not found.");
        }
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(file.toPath()));
        JsonObject result = new JsonObject();
        result.addProperty("version", HexFormat.of().formatHex(digest, 0, 6));
        ex.ok(result);
    }

    // ---------------------------------------------------------------- training-service links

    /**
     * Keeps the link the app completes (its token or authorisation code); the service itself is
     * not here, so the link is not checked with it.
     */
    private void link(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        String grant = new String(ex.body(), java.nio.charset.StandardCharsets.UTF_8).trim();
        if (grant.isEmpty() || "{}".equals(grant)) {
            throw ApiError.field("code", "This field is required.");
        }
        if ("trainingpeaks".equals(m.group(1)) && store.find("oauth_tokens", "access_token", grant) == null) {
            // the app posts the access token the platform's token endpoint (TrainingPlatform) issued
            throw ApiError.field("code", "Unknown access token.");
        }
        int links = 0;
        for (JsonElement element : store.list("users")) {
            links += element.getAsJsonObject().getAsJsonObject("social").size();
        }
        JsonObject link = new JsonObject();
        // The uid is never one the training service assigned. It is one more than the number of
        // links kept on all accounts, so it is "3" when two links are stored.
        link.addProperty("uid", String.valueOf(links + 1));
        link.addProperty("linked_at", Store.now());
        user.getAsJsonObject("social").add(m.group(1), link);
        store.save("users");
        ex.ok(userInfo(user));
    }

    /**
     * The linked athlete's names: the service is not here to give its own, so the account's.
     */
    private void linkStatus(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        if (!user.getAsJsonObject("social").has(m.group(1))) {
            throw new ApiError(404, "Not linked.");
        }
        JsonObject result = new JsonObject();
        result.add("first_name", user.get("first_name"));
        result.add("last_name", user.get("last_name"));
        ex.ok(result);
    }

    private void unlink(Exchange ex, Matcher m) throws Exception {
        JsonObject user = store.user(ex);
        if (user.getAsJsonObject("social").remove(m.group(1)) == null) {
            throw new ApiError(404, "Not linked.");
        }
        store.save("users");
        ex.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject detail(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("detail", text);
        return result;
    }

    private static String normalEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static boolean isEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String hash(String password) throws Exception {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return "pbkdf2_sha256$120000$" + Base64.getEncoder().encodeToString(salt) + "$" + pbkdf2(password, salt, 120000);
    }

    static boolean matches(String password, String stored) throws Exception {
        String[] parts = stored.split("\\$");
        byte[] salt = Base64.getDecoder().decode(parts[2]);
        return MessageDigest.isEqual(pbkdf2(password, salt, Integer.parseInt(parts[1])).getBytes(), parts[3].getBytes());
    }

    private static String pbkdf2(String password, byte[] salt, int iterations) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return Base64.getEncoder().encodeToString(key);
    }
}
