/*
 * The backend replacement: the app's GraphQL server, which cannot be had here, rebuilt as a small in-memory server.
 * graphql-java runs stubs/server/schema.graphqls; the JDK's HTTP server answers Apollo's POST {operationName,
 * variables, query} on /graphql and serves the plain pages and pictures that the answers point at.
 */
package com.calravo.peep.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class PeepServer {

    /** Lists go out as arrays: Gson cannot reach into the JDK's own empty list (which graphql-java gives) on Java 17. */
    static final Gson GSON = new GsonBuilder().serializeNulls().registerTypeHierarchyAdapter(Collection.class,
            (JsonSerializer<Collection<?>>) (list, type, context) -> context.serialize(list.toArray())).create();

    public final Store store;
    private final HttpServer http;
    private final GraphQL graphQL;

    private PeepServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        TypeRuntimeWiring.Builder query = TypeRuntimeWiring.newTypeWiring("Query");
        new AccountApi(this).wire(query);
        new CameraApi(this).wire(query);
        new MyPlaceApi(this).wire(query);
        new ProfileApi(this).wire(query);
        new SubscriptionApi(this).wire(query);
        new MediaApi(this).wire(query);
        new EventApi(this).wire(query);
        new NotificationApi(this).wire(query);
        new FavoriteApi(this).wire(query);
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().type(query).build();
        try (InputStream schema = PeepServer.class.getResourceAsStream("/schema.graphqls")) {
            graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(
                    new SchemaParser().parse(new InputStreamReader(schema, StandardCharsets.UTF_8)), wiring)).build();
        }
        route("/graphql", this::graphql);
        http.start();
    }

    /** Starts a server on the port (0: a free one). */
    public static PeepServer start(int port) throws IOException {
        return new PeepServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Where the pages and pictures of this server are found. */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    /** Serves a path of this server; one request at a time reaches the store. */
    void route(String path, HttpHandler handler) {
        http.createContext(path, exchange -> {
            synchronized (store) {
                handler.handle(exchange);
            }
        });
    }

    private void graphql(HttpExchange exchange) throws IOException {
        Map<String, Object> request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        Object variables = request.get("variables");
        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .operationName((String) request.get("operationName"))
                .variables(variables instanceof Map ? (Map<String, Object>) variables : Collections.emptyMap())
                .build();
        ExecutionResult result = graphQL.execute(input);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", result.getData());
        if (!result.getErrors().isEmpty()) {
            body.put("errors", result.getErrors().stream().map(e -> e.toSpecification()).toArray());
            System.out.println("GraphQL errors: " + result.getErrors());
        }
        respond(exchange, 200, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void notFound(HttpExchange exchange, String message) throws IOException {
        respond(exchange, 404, "text/plain", message.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain picture of one colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("peep.port", args.length > 0 ? args[0] : "4000"));
        PeepServer server = start(port);
        System.out.println("Backend replacement answering on " + server.baseUrl() + "/graphql");
    }
}
