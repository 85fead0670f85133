/*
 * Creates one accessor bound to a role and one bound to a user. It then checks that a read returns
 * the unset binding as empty, that the list keeps each accessor's own binding, and that a new
 * accessor reusing an existing name is rejected.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AccessorControllerTest extends ApiTest {

    @Test
    void createsAccessorsBoundToARoleOrAUser() {
        clear("accessor");
        // Random ids are enough here, because the test only checks that they are stored and
        // returned.
        String roleId = UUID.randomUUID().toString();
        String userId = UUID.randomUUID().toString();
        String accessorsId = UUID.randomUUID().toString();
        String nameId = UUID.randomUUID().toString();
        String id = createId("/accessor", Map.of("name", "admins", "rolesId", roleId,
                "accessorsId", accessorsId, "accessorNameId", nameId));
        createId("/accessor", Map.of("name", "ann", "usersId", userId,
                "accessorsId", accessorsId, "accessorNameId", nameId));

        client.get().uri("/accessor/{id}", id).exchange()
                .expectBody()
                .jsonPath("$.rolesId").isEqualTo(roleId)
                .jsonPath("$.usersId").isEmpty()
                .jsonPath("$.accessorNameId").isEqualTo(nameId);
        client.get().uri("/accessor").exchange()
                .expectBody().jsonPath("$[?(@.name == 'ann')].usersId").isEqualTo(List.of(userId));
        // The name ann is already taken, so this gets 400 even though its binding differs.
        post("/accessor", Map.of("name", "ann", "rolesId", roleId,
                "accessorsId", accessorsId, "accessorNameId", nameId)).expectStatus().isBadRequest();
    }
}
