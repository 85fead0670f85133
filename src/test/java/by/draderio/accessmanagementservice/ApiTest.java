/*
 * Gives each API test a WebTestClient aimed at the running application and a DatabaseClient on the
 * same database. Tests empty tables with clear, seed the rows the service only reads with insert,
 * and drive endpoints with post and put. create and createId also assert a 200 status before they
 * hand back the body or its id.
 */
package by.draderio.accessmanagementservice;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.r2dbc.core.DatabaseClient;
import org.springframework.test.web.reactive.server.WebTestClient;

/**
 * Runs the whole application on a random port against the tests' own database, which
 * scripts/postgres.sh creates.
 */
@SpringBootTest(
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.r2dbc.url=r2dbc:postgresql://localhost:5432/access_management_test"
)
public abstract class ApiTest {

    @Autowired
    protected WebTestClient client;
    @Autowired
    protected DatabaseClient databaseClient;

    protected void clear(String... tables) {
        // All tables go into one TRUNCATE, so PostgreSQL can empty tables that refer to each other
        // together; block waits, so the next step sees them empty.
        databaseClient.sql("TRUNCATE " + String.join(", ", tables)).then().block();
    }

    /**
     * Runs an insert with $1, $2, ... bound to the values, and returns the id that its RETURNING
     * clause gives, if any.
     */
    protected String insert(String sql, Object... values) {
        DatabaseClient.GenericExecuteSpec spec = databaseClient.sql(sql);
        for (int i = 0; i < values.length; i++) {
            // bind counts from 0, so values[0] fills $1; the returned spec is kept because later
            // binds and the execution run on it.
            spec = spec.bind(i, values[i]);
        }
        // String.valueOf turns column 0 into text, so a UUID id comes back in the form that URIs
        // and JSON bodies use.
        return spec.map(row -> String.valueOf(row.get(0))).one().block();
    }

    protected WebTestClient.ResponseSpec post(String path, Object body) {
        return client.post().uri(path).bodyValue(body).exchange();
    }

    protected WebTestClient.ResponseSpec put(String path, Object body) {
        return client.put().uri(path).bodyValue(body).exchange();
    }

    protected Map<String, Object> create(String path, Object body) {
        return post(path, body)
                .expectStatus().isOk()
                .expectBody(new ParameterizedTypeReference<Map<String, Object>>() {
                })
                .returnResult().getResponseBody();
    }

    protected String createId(String path, Object body) {
        // JSON carries UUIDs as strings, which is why the cast holds.
        return (String) create(path, body).get("id");
    }
}
