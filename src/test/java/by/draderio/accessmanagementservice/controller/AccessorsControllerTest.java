/*
 * Checks that the accessors endpoint fills condition from the user, role and group flags on
 * create, rebuilds it when the flags change, and rejects a rename onto a name already in use.
 */
package by.draderio.accessmanagementservice.controller;

import static org.assertj.core.api.Assertions.assertThat;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AccessorsControllerTest extends ApiTest {

    @Test
    void buildsTheConditionFromTheFlagsAndRebuildsItOnUpdate() {
        clear("accessors");
        Map<String, Object> byUser = create("/accessors", flags("by user", true, false, false));
        createId("/accessors", flags("by group", false, false, true));
        String id = (String) byUser.get("id");

        // usersFlag alone gives the unquoted user template. The doubled single quotes and {0} stay
        // in the stored text as a template.
        assertThat(byUser.get("condition")).isEqualTo("r.sub.userId==''{0}''");
        put("/accessors/" + id, flags("by user", false, true, true))
                .expectStatus().isOk()
                .expectBody()
                .jsonPath("$.condition").isEqualTo("\"isIn(''{1}'', r.sub.roles) && isIn(''{2}'', r.sub.groups)\"")
                .jsonPath("$.rolesFlag").isEqualTo(true);
        // The name by group already belongs to the other row, so taking it gets 400.
        put("/accessors/" + id, flags("by group", false, true, true)).expectStatus().isBadRequest();
    }

    private Map<String, Object> flags(String name, boolean users, boolean roles, boolean groups) {
        return Map.of("name", name, "usersFlag", users, "rolesFlag", roles, "groupsFlag", groups);
    }
}
