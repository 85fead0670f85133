/*
 * Creates three path and role pairs, then checks lookup by path, the full list at /functions/all,
 * an update of the role, and that a body without a role is rejected.
 */
package by.draderio.accessmanagementservice.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.Map;

import org.junit.jupiter.api.Test;

class FunctionsControllerTest extends ApiTest {

    @Test
    void findsFunctionsByPathListsAllAndUpdates() {
        clear("functions");
        String id = createId("/functions", Map.of("path", "/docs", "role", "reader"));
        createId("/functions", Map.of("path", "/docs", "role", "writer"));
        createId("/functions", Map.of("path", "/admin", "role", "admin"));

        // Two rows share /docs, so a path is not unique and both come back.
        client.get().uri("/functions?path=/docs").exchange()
                .expectBody().jsonPath("$[*].role").value(containsInAnyOrder("reader", "writer"));
        client.get().uri("/functions/all").exchange()
                .expectBody().jsonPath("$.length()").isEqualTo(3);
        put("/functions/" + id, Map.of("path", "/docs", "role", "editor"))
                .expectStatus().isOk()
                .expectBody().jsonPath("$.role").isEqualTo("editor");
        // A body without a role gets 400.
        post("/functions", Map.of("path", "/docs")).expectStatus().isBadRequest();
    }
}
