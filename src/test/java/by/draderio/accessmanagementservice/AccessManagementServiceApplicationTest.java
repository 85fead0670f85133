/*
 * Starts the whole application and checks that the statuses endpoint answers and that the
 * generated OpenAPI document lists a POST on /casbin-transfer.
 */
package by.draderio.accessmanagementservice;

import org.junit.jupiter.api.Test;

class AccessManagementServiceApplicationTest extends ApiTest {

    @Test
    void startsAgainstTheDatabaseAndAnswers() {
        client.get().uri("/statuses").exchange()
                .expectStatus().isOk();
        client.get().uri("/v3/api-docs").exchange()
                .expectStatus().isOk()
                .expectBody().jsonPath("$.paths['/casbin-transfer'].post").exists();
    }
}
