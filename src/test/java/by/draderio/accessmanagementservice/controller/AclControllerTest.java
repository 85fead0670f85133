/*
 * Builds one ACL list of two entries whose accessors are bound to a role and a user inserted
 * straight into their tables. It checks that the listing joins in the accessor, role and user
 * names and the ac flags in index order. It then moves an entry, rejects a target index past the
 * end, and checks which index a new entry gets after a delete and when an entry moves to another
 * list.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AclControllerTest extends ApiTest {

    @Test
    void listsEntriesInIndexOrderWithTheirJoinedDataAndMovesThem() {
        // Every table the joined listing reads is emptied, so the listing sees only the rows made
        // here.
        clear("acl", "ac", "accessor", "accessor_names", "acl_names", "roles", "users");
        String roleId = insert("INSERT INTO roles (name) VALUES ($1) RETURNING id", "admin");
        String userId = insert("INSERT INTO users (username) VALUES ($1) RETURNING id", "ann");
        // u is false and d is left out; the listing later shows them as false and empty.
        String acId = createId("/ac", Map.of("r", true, "u", false));
        String aclNamesId = createId("/acl-names", Map.of("name", "docs"));
        String nameId = createId("/accessor-names", Map.of("name", "admins"));
        String accessorsId = UUID.randomUUID().toString();
        String byRole = createId("/accessor", Map.of("name", "by role", "rolesId", roleId,
                "accessorsId", accessorsId, "accessorNameId", nameId));
        String byUser = createId("/accessor", Map.of("name", "by user", "usersId", userId,
                "accessorsId", accessorsId, "accessorNameId", nameId));
        // Entries created on the same list get indexes 0 and 1 in creation order.
        String first = createId("/acl", Map.of("aclNamesId", aclNamesId, "acId", acId, "accessorId", byRole));
        String second = createId("/acl", Map.of("aclNamesId", aclNamesId, "acId", acId, "accessorId", byUser));

        client.get().uri("/acl?aclNamesId={id}", aclNamesId).exchange()
                .expectBody()
                .jsonPath("$[0].index").isEqualTo(0)
                .jsonPath("$[0].accessorName").isEqualTo("admins")
                .jsonPath("$[0].roleName").isEqualTo("admin")
                .jsonPath("$[0].acId").isEqualTo(acId)
                .jsonPath("$[0].r").isEqualTo(true)
                .jsonPath("$[0].u").isEqualTo(false)
                .jsonPath("$[0].d").isEmpty()
                .jsonPath("$[1].index").isEqualTo(1)
                .jsonPath("$[1].userName").isEqualTo("ann");

        // Moving the second entry to 0 pushes the first to index 1.
        client.put().uri("/acl/{id}/index?newIndex=0", second).exchange().expectStatus().isNoContent();
        client.get().uri("/acl?aclNamesId={id}", aclNamesId).exchange()
                .expectBody()
                .jsonPath("$[0].id").isEqualTo(second)
                .jsonPath("$[1].accessorId").isEqualTo(byRole)
                .jsonPath("$[1].index").isEqualTo(1);
        // With two entries the last valid index is 1, so 2 gets 400.
        client.put().uri("/acl/{id}/index?newIndex=2", second).exchange().expectStatus().isBadRequest();

        // after a delete the new entry still goes after the largest index left
        client.delete().uri("/acl/{id}", second).exchange().expectStatus().isOk();
        // Only the first entry is left, at index 1; the new one gets 2 and not 1, because it goes
        // after the largest index, not at the count of entries.
        create("/acl", Map.of("aclNamesId", aclNamesId, "acId", acId, "accessorId", byUser));
        client.get().uri("/acl?aclNamesId={id}", aclNamesId).exchange()
                .expectBody().jsonPath("$[*].index").isEqualTo(List.of(1, 2));

        // an entry moved to another list goes to the end of it
        String otherId = createId("/acl-names", Map.of("name", "other"));
        // The other list now holds indexes 0 and 1, so the entry moved onto it by the put takes 2.
        create("/acl", Map.of("aclNamesId", otherId, "acId", acId, "accessorId", byUser));
        create("/acl", Map.of("aclNamesId", otherId, "acId", acId, "accessorId", byUser));
        put("/acl/" + first, Map.of("aclNamesId", otherId, "acId", acId, "accessorId", byRole))
                .expectBody().jsonPath("$.index").isEqualTo(2);
    }
}
