/*
 * Runs the same checks on each name-only resource: create, rejection of a duplicate and of an
 * empty name, rename, list and delete.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The six resources that hold only a name; each path names its table with - for _.
 */
class NameControllersTest extends ApiTest {

    @ParameterizedTest
    @ValueSource(strings = {"/accessor-names", "/acl-names", "/object-classes", "/object-types", "/projects",
            "/statuses"})
    void createsListsRenamesAndDeletesNames(String path) {
        // The path without its slash and with - turned into _, such as acl_names, is the table to
        // empty.
        clear(path.substring(1).replace('-', '_'));
        String id = createId(path, Map.of("name", "first"));

        // A second first is rejected, so names are unique within a resource.
        post(path, Map.of("name", "first")).expectStatus().isBadRequest();
        // An empty name fails @NotEmpty on NameRequest.
        post(path, Map.of("name", "")).expectStatus().isBadRequest();
        put(path + "/" + id, Map.of("name", "second"))
                .expectStatus().isOk()
                .expectBody().jsonPath("$.name").isEqualTo("second");
        client.get().uri(path).exchange()
                .expectBody().jsonPath("$[*].name").isEqualTo(List.of("second"));

        client.delete().uri(path + "/{id}", id).exchange().expectStatus().isOk();
        // A deleted id reads as 404.
        client.get().uri(path + "/{id}", id).exchange().expectStatus().isNotFound();
    }
}
