/*
 * Backend replacement: the payment logs of a user, which the app's subscription check reads. Billing is a stand-in
 * that takes no payment, so no call here writes a log; only test code puts a paid one into the store.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class PaymentLogApi {

    private final Store store;

    PaymentLogApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("getUserEveryPaymentLog", this::everyPaymentLog);
    }

    /** A date as JavaScript's Date.toString() gives it in UTC, e.g. "Tue Dec 17 2019 10:48:00 GMT+0000 (...)". */
    static String expiryDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis)) + " GMT+0000 (Coordinated Universal Time)";
    }

    /** The fields of a log that the app reads; isSubscription only while the paid subscription has not expired. */
    static Map<String, Object> logMap(Store.PaymentLog log) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", log.id);
        map.put("userId", log.userId);
        map.put("isSubscription", log.isSubscription && log.expiry > System.currentTimeMillis());
        map.put("phoneNo", log.phoneNo);
        map.put("packageId", log.packageId);
        map.put("TxId", log.txId);
        map.put("methods", log.methods);
        map.put("promoCode", log.promoCode);
        map.put("expiryDate", expiryDate(log.expiry));
        map.put("isFreeForAll", false);
        return map;
    }

    /** Every log of the user, oldest first; none for a token that is not the user's. */
    private Object everyPaymentLog(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        List<Map<String, Object>> logs = new ArrayList<>();
        if (user == null || user.id != (Integer) env.getArgument("userId")) return logs;
        for (Store.PaymentLog log : store.paymentLogs) if (log.userId == user.id) logs.add(logMap(log));
        return logs;
    }
}
