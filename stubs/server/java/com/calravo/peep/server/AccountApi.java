/*
 * Backend replacement: logging in, signing up with an SMS code, and resetting a forgotten password.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.HashMap;
import java.util.Map;

class AccountApi {

    /** How many codes one phone may ask for while the server runs. */
    static final int CODE_LIMIT = 5;

    private final Store store;
    private final Map<String, Integer> codeRequests = new HashMap<>();
    /** The last sign-up code sent to a phone, with the e-mail it was asked for. */
    private final Map<String, String[]> signUpCodes = new HashMap<>();
    private final Map<String, String> resetPins = new HashMap<>();

    AccountApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("login", this::login)
                .dataFetcher("createNewAccountWithOtpRequestApi", this::signUpCode)
                .dataFetcher("signUpApi", this::signUp)
                .dataFetcher("forgotPasswordPinRequest", this::resetPin)
                .dataFetcher("resetPasswordWithPin", this::resetPassword);
    }

    private Map<String, Object> session(Store.User user) {
        Map<String, Object> map = Store.userMap(user);
        map.put("loginKey", store.newSession(user));
        return map;
    }

    /** The e-mail or the phone, with the password; null when they do not match a user. */
    private Object login(DataFetchingEnvironment env) {
        Store.User user = store.userByPhoneOrEmail(env.getArgument("email"));
        if (user == null || !user.password.equals(env.getArgument("password"))) return null;
        return session(user);
    }

    /** True once the phone has asked for more codes than the limit. */
    private boolean overLimit(String phone) {
        int count = codeRequests.merge(phone, 1, Integer::sum);
        return count > CODE_LIMIT;
    }

    /** null for a phone or e-mail that is registered already; false past the limit; else a code is sent. */
    private Object signUpCode(DataFetchingEnvironment env) {
        String phone = env.getArgument("phone");
        String email = env.getArgument("email");
        if (store.userByPhoneOrEmail(phone) != null || store.userByPhoneOrEmail(email) != null) return null;
        if (overLimit(phone)) return Store.result(false);
        String code = store.newCode();
        signUpCodes.put(phone, new String[]{code, email});
        store.sendSms(phone, "Your Peep sign-up code is " + code, code);
        return Store.result(true);
    }

    /** Creates the user when the code is the one sent to that phone for that e-mail; null otherwise. */
    private Object signUp(DataFetchingEnvironment env) {
        String phone = env.getArgument("phone");
        String email = env.getArgument("email");
        String[] sent = signUpCodes.get(phone);
        if (sent == null || !sent[0].equals(env.getArgument("otp")) || !sent[1].equalsIgnoreCase(email)
                || store.userByPhoneOrEmail(phone) != null || store.userByPhoneOrEmail(email) != null) {
            return null;
        }
        signUpCodes.remove(phone);
        Store.User user = new Store.User();
        user.id = store.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        user.firstName = env.getArgument("firstName");
        user.lastName = env.getArgument("lastName");
        user.email = email;
        user.phone = phone;
        user.address = env.getArgument("address");
        user.password = env.getArgument("password");
        store.users.add(user);
        return session(user);
    }

    /** null for an unknown phone or e-mail; false past the limit; else a PIN is sent. */
    private Object resetPin(DataFetchingEnvironment env) {
        String phoneOrEmail = env.getArgument("phoneOrEmail");
        Store.User user = store.userByPhoneOrEmail(phoneOrEmail);
        if (user == null) return null;
        if (overLimit(user.phone)) return Store.result(false);
        String pin = store.newCode();
        resetPins.put(user.phone, pin);
        store.sendSms(user.phone, "Your Peep password reset PIN is " + pin, pin);
        return Store.result(true);
    }

    /** Sets the new password when the PIN is the one sent for that user. */
    private Object resetPassword(DataFetchingEnvironment env) {
        Store.User user = store.userByPhoneOrEmail(env.getArgument("phoneOrEmail"));
        if (user == null || !env.getArgument("pin").equals(resetPins.get(user.phone))) return Store.result(false);
        resetPins.remove(user.phone);
        user.password = env.getArgument("password");
        return Store.result(true);
    }
}
