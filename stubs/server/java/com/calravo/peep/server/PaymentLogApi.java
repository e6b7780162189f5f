/*
 * Backend replacement: the payment logs of a user, which the app's subscription check reads. Billing is a stand-in
 * that takes no payment, so no call here writes a log; only test code puts a paid one into the store.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PaymentLogApi {

    private final Store store;

    PaymentLogApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("getUserEveryPaymentLog", this::everyPaymentLog);
    }

    /** Every log of the user, oldest first; none for a token that is not the user's. */
    private Object everyPaymentLog(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        List<Map<String, Object>> logs = new ArrayList<>();
        if (user == null || user.id != (Integer) env.getArgument("userId")) return logs;
        for (Store.PaymentLog log : store.paymentLogs) {
            if (log.userId == user.id) logs.add(SubscriptionApi.paymentLogMap(log));
        }
        return logs;
    }
}
