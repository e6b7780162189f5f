/*
 * Backend replacement: the subscription packages, the user's payment logs (which the app's subscription check reads),
 * cancelling a subscription, and the billing stand-ins. The card payment page is a page of this server that takes no
 * payment, and the mobile operator's charge never answers "charged": no call here writes a paid log (only test code
 * may put one into the store).
 */
package com.calravo.peep.server;

import com.sun.net.httpserver.HttpExchange;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class SubscriptionApi {

    /** An operator transaction: who asked to be charged, on which phone, for which package. */
    private static class Charge {
        int userId, packageId;
        String phone;
    }

    private final PeepServer server;
    private final Store store;
    /** The payment pages handed out, by id: the package to pay for, or null for the generic payment page. */
    private final Map<String, Store.Package> pages = new HashMap<>();
    private final Map<String, Charge> charges = new HashMap<>();

    SubscriptionApi(PeepServer server) {
        this.server = server;
        store = server.store;
        server.route("/pay/", this::paymentPage);
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("getSSLPackages", env -> packages(env, "ssl"))
                .dataFetcher("getRobiPackages", env -> packages(env, "robi"))
                .dataFetcher("getUserLastActivePaymentLog", env -> paymentLogs(env, true))
                .dataFetcher("getUserEveryPaymentLog", env -> paymentLogs(env, false))
                .dataFetcher("cancelSubscription", this::cancelSubscription)
                .dataFetcher("cancelRobiSubscription", this::cancelRobiSubscription)
                .dataFetcher("getSSLSessionUrl", this::sslSessionUrl)
                .dataFetcher("getPaymentUrl", this::paymentUrl)
                .dataFetcher("getAOCTransId", this::aocTransId)
                .dataFetcher("robiChargeWithTAC", this::robiCharge);
    }

    /** The expiry as a JavaScript Date string in UTC, e.g. "Tue Dec 17 2019 10:48:00 GMT+0000 (Coordinated ...)". */
    static String expiryDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z '(Coordinated Universal Time)'",
                Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Whether the log is a subscription that runs now: paid, not cancelled, not expired. */
    static boolean isActive(Store.PaymentLog log) {
        return log.isSubscription && log.expiry > System.currentTimeMillis();
    }

    /** The fields of a payment log that the app reads; isSubscription is true only while it runs. */
    static Map<String, Object> paymentLogMap(Store.PaymentLog log) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", log.id);
        map.put("userId", log.userId);
        map.put("isSubscription", isActive(log));
        map.put("phoneNo", log.phoneNo);
        map.put("packageId", log.packageId);
        map.put("TxId", log.txId);
        map.put("methods", log.methods);
        map.put("promoCode", log.promoCode);
        map.put("expiryDate", expiryDate(log.expiry));
        map.put("isFreeForAll", false);
        return map;
    }

    private Store.Package findPackage(String kind, int id) {
        for (Store.Package p : store.packages) if (p.kind.equals(kind) && p.subscriptionID == id) return p;
        return null;
    }

    /** The packages of one kind in the seed's order; null (read as a failed load) for an unknown token. */
    private Object packages(DataFetchingEnvironment env, String kind) {
        if (store.userForToken(env.getArgument("token")) == null) return null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Package p : store.packages) {
            if (!p.kind.equals(kind)) continue;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("description", p.description);
            map.put("subscriptionID", p.subscriptionID);
            map.put("subscriptionName", p.subscriptionName);
            map.put("subscriptionDuration", p.subscriptionDuration);
            map.put("amount", p.amount);
            list.add(map);
        }
        return list;
    }

    /** The caller's logs (only the running subscriptions, if activeOnly), oldest first; none for another's token. */
    private Object paymentLogs(DataFetchingEnvironment env, boolean activeOnly) {
        Store.User user = store.userForToken(env.getArgument("token"), env.getArgument("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (user == null) return list;
        for (Store.PaymentLog log : store.paymentLogs) {
            if (log.userId == user.id && (!activeOnly || isActive(log))) list.add(paymentLogMap(log));
        }
        return list;
    }

    /** Ends the caller's running subscriptions that the phone matches (any, for a null phone); how many ended. */
    private int end(Store.User user, String phone) {
        int ended = 0;
        for (Store.PaymentLog log : store.paymentLogs) {
            if (user != null && log.userId == user.id && isActive(log) && (phone == null || phone.equals(log.phoneNo))) {
                log.isSubscription = false;
                ended++;
            }
        }
        return ended;
    }

    /** "true" when a running subscription of the caller was ended, else "false". */
    private Object cancelSubscription(DataFetchingEnvironment env) {
        return Store.result(String.valueOf(end(store.userForToken(env.getArgument("token")), null) > 0));
    }

    /** Error code "00" when the operator subscription on that phone was ended. */
    private Object cancelRobiSubscription(DataFetchingEnvironment env) {
        String phone = env.getArgument("phoneNo");
        boolean ended = end(store.userForToken(env.getArgument("token")), phone) > 0;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errorCode", ended ? "00" : "01");
        map.put("errorMessage", ended ? "Subscription cancelled" : "No running subscription on " + phone);
        return map;
    }

    private String newPage(Store.Package p) {
        String id = Store.newKey();
        pages.put(id, p);
        return server.baseUrl() + "/pay/" + id;
    }

    /** The payment page for a card package (by its subscriptionID); null for an unknown token or package. */
    private Object sslSessionUrl(DataFetchingEnvironment env) {
        Store.Package p = findPackage("ssl", env.getArgument("sslPackageNo"));
        if (store.userForToken(env.getArgument("token")) == null || p == null) return null;
        return Store.result(newPage(p));
    }

    /** The generic payment page; null for an unknown token. */
    private Object paymentUrl(DataFetchingEnvironment env) {
        if (store.userForToken(env.getArgument("token")) == null) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("url", newPage(null));
        return map;
    }

    /** The billing stand-in's page: it names what would be paid and takes no payment. */
    private void paymentPage(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/pay/".length());
        StringBuilder text = new StringBuilder();
        if (!pages.containsKey(id)) {
            PeepServer.notFound(exchange, "No such payment");
            return;
        }
        Store.Package paid = pages.get(id);
        for (Store.Package p : store.packages) {
            if (paid == null ? p.kind.equals("ssl") : p == paid) {
                text.append("<p>").append(p.subscriptionName).append(": ").append(p.amount).append(" BDT for ")
                        .append(p.subscriptionDuration).append(" days</p>");
            }
        }
        String html = "<html><body><h1>Payment</h1>" + text + "<p>This is the billing stand-in of the backend"
                + " replacement: it takes no payment, and no subscription results from it.</p></body></html>";
        PeepServer.respond(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A transaction id for a Robi (018) or Airtel (016) number and an operator package; null otherwise. */
    private Object aocTransId(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        String phone = env.getArgument("phoneNo");
        Store.Package p = findPackage("robi", env.getArgument("ptpPackageNo"));
        if (user == null || p == null || !phone.matches("\\+8801[68]\\d{8}")) return null;
        Charge charge = new Charge();
        charge.userId = user.id;
        charge.phone = phone;
        charge.packageId = p.subscriptionID;
        String id = "AOC" + Store.newKey().substring(0, 12);
        charges.put(id, charge);
        return id;
    }

    /** The operator's charge stand-in: it never charges, so it never answers "charged". */
    private Object robiCharge(DataFetchingEnvironment env) {
        Charge charge = charges.get(env.<String>getArgument("aocTransID"));
        Store.User user = store.userForToken(env.getArgument("token"));
        if (charge == null || user == null || charge.userId != user.id || !charge.phone.equals(env.getArgument("phoneNo"))
                || charge.packageId != (Integer) env.getArgument("ptpPackageNo")) {
            return "invalid transaction";
        }
        return "not charged: the operator billing stand-in takes no payment";
    }
}
