/*
 * Builds a root and two children under one ACL name and checks their computed conditions and
 * indexes. It also checks that a child of a child is rejected, the tree listing with child count
 * and ACL name, reordering, an update that keeps the parent, the index a new child gets after a
 * delete, and that deleting the root also deletes its children.
 */
package by.draderio.accessmanagementservice.controller;

import static org.assertj.core.api.Assertions.assertThat;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ObjectsControllerTest extends ApiTest {

    @Test
    void keepsATwoLevelTreeWithComputedConditions() {
        clear("objects", "acl_names", "roles", "statuses", "users");
        String roleId = insert("INSERT INTO roles (name) VALUES ($1) RETURNING id", "admin");
        String userId = insert("INSERT INTO users (username) VALUES ($1) RETURNING id", "ann");
        String statusId = createId("/statuses", Map.of("name", "open"));
        String aclNamesId = createId("/acl-names", Map.of("name", "docs"));

        // ownerRole true adds the isIn role check; ownerGroup false adds nothing.
        Map<String, Object> root = create("/objects", Map.of("aclNamesId", aclNamesId, "name", "root",
                "roleId", roleId, "statusId", statusId, "ownerRole", true, "ownerGroup", false));
        String rootId = (String) root.get("id");
        Map<String, Object> first = create("/objects", Map.of("aclNamesId", aclNamesId, "name", "first",
                "parentObjectsId", rootId, "userId", userId));
        String firstId = (String) first.get("id");
        String secondId = createId("/objects", Map.of("aclNamesId", aclNamesId, "name", "second",
                "parentObjectsId", rootId));

        // Only fields that are set enter the condition, joined with && and wrapped in double
        // quotes; role and status appear by name, user by id.
        assertThat(List.of(root.get("condition"), first.get("condition")))
                .containsExactly("\"r.obj.role=='admin' && r.obj.status=='open' && isIn(r.obj.role, r.sub.roles)\"",
                        "\"r.obj.user=='" + userId + "'\"");
        // second sets no condition fields, so its condition is the bare true; as the second child
        // its index is 1.
        client.get().uri("/objects/{id}", secondId).exchange()
                .expectBody().jsonPath("$.condition").isEqualTo("true").jsonPath("$.index").isEqualTo(1);
        // first is itself a child, so the tree allows only two levels.
        post("/objects", Map.of("aclNamesId", aclNamesId, "parentObjectsId", firstId)).expectStatus().isBadRequest();

        // Without parentId only roots are listed, each with its child count and ACL name.
        client.get().uri("/objects/tree").exchange()
                .expectBody()
                .jsonPath("$[*].name").isEqualTo(List.of("root"))
                .jsonPath("$[0].childCount").isEqualTo(2)
                .jsonPath("$[0].aclName").isEqualTo("docs");
        // Moving second to 0 pushes first to 1.
        client.put().uri("/objects/{id}/index?newIndex=0", secondId).exchange().expectStatus().isNoContent();
        client.get().uri("/objects/tree?parentId={id}", rootId).exchange()
                .expectBody()
                .jsonPath("$[*].name").isEqualTo(List.of("second", "first"))
                .jsonPath("$[*].index").isEqualTo(List.of(0, 1));

        // The body leaves out parentObjectsId and userId: the parent stays, but the user drops out
        // and the new condition holds only the role.
        put("/objects/" + firstId, Map.of("aclNamesId", aclNamesId, "name", "first", "roleId", roleId))
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.condition").isEqualTo("\"r.obj.role=='admin'\"")
                .jsonPath("$.parentObjectsId").isEqualTo(rootId);

        // after a delete the new child still goes after the largest sibling index left
        client.delete().uri("/objects/{id}", secondId).exchange().expectStatus().isNoContent();
        // first stays at index 1, so third gets 2.
        assertThat(create("/objects", Map.of("aclNamesId", aclNamesId, "name", "third",
                "parentObjectsId", rootId)).get("index")).isEqualTo(2);

        // Deleting the root also removes first.
        client.delete().uri("/objects/{id}", rootId).exchange().expectStatus().isNoContent();
        client.get().uri("/objects/{id}", firstId).exchange().expectStatus().isNotFound();
    }
}
