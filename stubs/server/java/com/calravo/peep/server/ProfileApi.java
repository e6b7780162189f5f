/*
 * Backend replacement: editing the signed-in user's profile.
 */
package com.calravo.peep.server;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.TypeRuntimeWiring;

class ProfileApi {

    private final Store store;

    ProfileApi(PeepServer server) {
        store = server.store;
    }

    void wire(TypeRuntimeWiring.Builder query) {
        query.dataFetcher("editProfile", this::editProfile);
    }

    /**
     * Sets the name and address of the token's user and answers the new record; null for an unknown token. The
     * e-mail and phone, which the app sends unchanged, stay as they are: they are the user's login.
     */
    private Object editProfile(DataFetchingEnvironment env) {
        Store.User user = store.userForToken(env.getArgument("token"));
        if (user == null) return null;
        user.firstName = env.getArgument("firstName");
        user.lastName = env.getArgument("lastName");
        user.address = env.getArgument("address");
        return Store.userMap(user);
    }
}
