package com.calravo.peep;

import com.apollographql.apollo.ApolloClient;

import okhttp3.OkHttpClient;

/**
 * The one Apollo client of the app. Its endpoint is the system property "peep.server", by default the backend on
 * this machine.
 */
public class MyApolloClient {

    private static ApolloClient apolloClient;

    public static synchronized ApolloClient getMyApolloClient() {
        if (apolloClient == null) {
            apolloClient = ApolloClient.builder()
                    .serverUrl(System.getProperty("peep.server", "http://localhost:4000/graphql"))
                    .okHttpClient(new OkHttpClient.Builder().build())
                    .build();
        }
        return apolloClient;
    }
}
