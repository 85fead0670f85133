/*
 * Before each test, seeds two roles, two groups and two users, with Ann in both roles and Sales
 * team, and Bob in Readers. The tests check substring and full-text search on roles, groups and
 * users, the role and group filters on users, and lookup of one user by id.
 */
package by.draderio.accessmanagementservice.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Groups, roles and users are only read by the service, so the test inserts them.
 */
class DirectoryControllersTest extends ApiTest {

    /**
     * Ids of the seeded rows, as strings from insert, used in filter queries and in the lookup by
     * id.
     */
    private String adminRole;
    private String salesGroup;
    private String ann;

    @BeforeEach
    void insertDirectory() {
        // The mapping tables are emptied with the directory tables, so each test starts from the
        // same seeded rows.
        clear("users", "roles", "groups", "users_roles_mapping", "users_groups_mapping");
        adminRole = insert("INSERT INTO roles (name) VALUES ($1) RETURNING id", "Administrators");
        String readerRole = insert("INSERT INTO roles (name) VALUES ($1) RETURNING id", "Readers");
        salesGroup = insert("INSERT INTO groups (name) VALUES ($1) RETURNING id", "Sales team");
        insert("INSERT INTO groups (name) VALUES ($1) RETURNING id", "Support");
        String user = "INSERT INTO users (first_name, last_name, username) VALUES ($1, $2, $3) RETURNING id";
        ann = insert(user, "Ann", "Lee", "ann.lee");
        String bob = insert(user, "Bob", "Stone", "bstone");
        String roleMapping = "INSERT INTO users_roles_mapping (user_id, role_id) VALUES ($1, $2)";
        // insert returns ids as strings, so they are parsed back into UUID objects for the uuid
        // columns.
        insert(roleMapping, UUID.fromString(ann), UUID.fromString(adminRole));
        insert(roleMapping, UUID.fromString(ann), UUID.fromString(readerRole));
        insert(roleMapping, UUID.fromString(bob), UUID.fromString(readerRole));
        // Only Ann is in Sales team, so the group filter returns her alone.
        insert("INSERT INTO users_groups_mapping (user_id, group_id) VALUES ($1, $2)",
                UUID.fromString(ann), UUID.fromString(salesGroup));
    }

    @Test
    void searchesGroupsAndRolesBySubstringOrFullText() {
        // ADMIN matches whatever the case. teams is no substring of Sales team, so that match
        // comes from full text.
        expectNames("/roles?search=ADMIN", "Administrators");
        expectNames("/groups?search=teams", "Sales team");
        // A blank search filters nothing, and both groups come back.
        expectNames("/groups?search= ", "Sales team", "Support");
        expectNames("/roles", "Administrators", "Readers");
    }

    @Test
    void searchesAndFiltersUsersAndFindsOneById() {
        expectUsernames("/users?search=lee", "ann.lee");
        // stones is no substring of any of Bob's fields, so this match also comes from full text.
        expectUsernames("/users?search=stones", "bstone");
        expectUsernames("/users?roleId=" + adminRole, "ann.lee");
        // An empty search beside groupId leaves only the group filter.
        expectUsernames("/users?groupId=" + salesGroup + "&search=", "ann.lee");
        expectUsernames("/users", "ann.lee", "bstone");

        client.get().uri("/users/{id}", ann).exchange()
                .expectBody().jsonPath("$.firstName").isEqualTo("Ann");
        // A random id has no row and gives 404.
        client.get().uri("/users/{id}", UUID.randomUUID()).exchange().expectStatus().isNotFound();
    }

    private void expectNames(String uri, String... names) {
        // Names are compared as an ordered list; the expected order here is both insertion and
        // alphabetical order.
        client.get().uri(uri).exchange()
                .expectBody().jsonPath("$[*].name").isEqualTo(List.of(names));
    }

    /**
     * Users come back in id order, which is random here.
     */
    private void expectUsernames(String uri, String... usernames) {
        client.get().uri(uri).exchange()
                .expectBody().jsonPath("$[*].username").value(containsInAnyOrder(usernames));
    }
}
