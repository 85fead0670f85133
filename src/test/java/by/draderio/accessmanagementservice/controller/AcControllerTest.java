/*
 * Runs the /ac flag-set endpoints end to end: create, read, update, list and delete, and a 404 on
 * reading or updating an id with no row.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AcControllerTest extends ApiTest {

    @Test
    void createsReadsUpdatesAndDeletesFlagSets() {
        clear("ac");
        String id = createId("/ac", Map.of("r", true, "w", false));

        // Flags left out of the create body come back null, so d reads as empty.
        client.get().uri("/ac/{id}", id).exchange()
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.r").isEqualTo(true)
                .jsonPath("$.w").isEqualTo(false)
                .jsonPath("$.d").isEmpty();
        // The update sends only d, and the list then shows r empty, so a put replaces every flag
        // instead of merging.
        put("/ac/" + id, Map.of("d", true)).expectStatus().isOk();
        client.get().uri("/ac").exchange()
                .expectBody()
                .jsonPath("$.length()").isEqualTo(1)
                .jsonPath("$[0].d").isEqualTo(true)
                .jsonPath("$[0].r").isEmpty();

        client.delete().uri("/ac/{id}", id).exchange().expectStatus().isOk();
        client.get().uri("/ac/{id}", id).exchange().expectStatus().isNotFound();
        // A random id has no row.
        put("/ac/" + UUID.randomUUID(), Map.of("r", true)).expectStatus().isNotFound();
    }
}
