/*
 * Fills the tables through the endpoints, posts to /casbin-transfer and compares each returned
 * rule, as v0 to v5 joined with |, against an exact list. Running the transfer twice and reading
 * casbin_rule back shows that each transfer replaces the stored rules. The second test checks that
 * the rules of eleven children of one root keep their index order.
 */
package by.draderio.accessmanagementservice.controller;

import static org.assertj.core.api.Assertions.assertThat;

import by.draderio.accessmanagementservice.ApiTest;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class CasbinTransferControllerTest extends ApiTest {

    @Test
    void storesOneRulePerObjectAndEntryInTreeOrderAndReplacesThemOnTheNextTransfer() {
        clear("casbin_rule", "objects", "acl", "ac", "accessor", "accessors", "accessor_names", "acl_names",
                "roles", "users");
        String roleId = insert("INSERT INTO roles (name) VALUES ($1) RETURNING id", "admin");
        String userId = insert("INSERT INTO users (username) VALUES ($1) RETURNING id", "ann");
        String aclNamesId = createId("/acl-names", Map.of("name", "docs"));
        String nameId = createId("/accessor-names", Map.of("name", "people"));
        String byRole = createId("/accessor", Map.of("name", "admins", "rolesId", roleId, "accessorNameId", nameId,
                "accessorsId", createId("/accessors", Map.of("name", "roles", "usersFlag", false,
                        "rolesFlag", true, "groupsFlag", false))));
        String byUser = createId("/accessor", Map.of("name", "ann", "usersId", userId, "accessorNameId", nameId,
                "accessorsId", createId("/accessors", Map.of("name", "users", "usersFlag", true,
                        "rolesFlag", false, "groupsFlag", false))));
        create("/acl", Map.of("aclNamesId", aclNamesId, "accessorId", byRole,
                "acId", createId("/ac", Map.of("r", true, "w", true))));
        create("/acl", Map.of("aclNamesId", aclNamesId, "accessorId", byUser,
                "acId", createId("/ac", Map.of("d", false))));
        String rootId = createId("/objects", Map.of("aclNamesId", aclNamesId, "name", "root", "roleId", roleId));
        createId("/objects", Map.of("aclNamesId", aclNamesId, "name", "child", "parentObjectsId", rootId));

        // The root's role and name give a quoted object condition; the child sets no condition
        // fields, so its condition is true.
        String rootCondition = "\"r.obj.role=='admin'\"";
        // The role template with admin filled in, then the action built from r and w; the filled
        // template has single quotes where the stored one had doubled ones.
        String roleRule = "\"isIn('admin', r.sub.roles)\"|r.path.r==true || r.path.w==true";
        // The user template stays unquoted and takes the user id. Its ac sets only d to false, so
        // the action is true.
        String userRule = "r.sub.userId=='" + userId + "'|true";
        // v0 counts from 1, with one rule per object and ACL entry: the child's rules, whose
        // object is true, come before the root's. A last rule with priority 0 allows isPublicPath
        // for any subject and object.
        List<String> expected = List.of(
                "1|" + roleRule + "|true|*|allow",
                "2|" + userRule + "|true|*|allow",
                "3|" + roleRule + "|" + rootCondition + "|*|allow",
                "4|" + userRule + "|" + rootCondition + "|*|allow",
                "0|true|\"isPublicPath(r.path.url)\"|true|*|allow");
        assertThat(transfer()).isEqualTo(expected);
        // A second run gives the same list and not ten rules, so the old rules were removed first.
        assertThat(transfer()).isEqualTo(expected);

        // The table read in id order matches too, so the response mirrors what is stored.
        assertThat(databaseClient.sql("SELECT concat_ws('|', v0, v1, v2, v3, v4, v5) FROM casbin_rule ORDER BY id")
                .map(row -> row.get(0, String.class))
                .all().collectList().block()).isEqualTo(expected);
    }

    /**
     * Eleven children carry indexes 0 to 10, two digits past nine, and their rules must come first
     * and in creation order.
     */
    @Test
    void numbersTheChildrenOfARootInIndexOrderPastNine() {
        clear("casbin_rule", "objects", "acl", "accessor", "accessors");
        String accessorsId = createId("/accessors", Map.of("name", "users", "usersFlag", true,
                "rolesFlag", false, "groupsFlag", false));
        UUID aclNamesId = UUID.randomUUID();
        // Only the accessor's template matters here, so the list id and ac id are random.
        create("/acl", Map.of("aclNamesId", aclNamesId, "acId", UUID.randomUUID(), "accessorId",
                createId("/accessor", Map.of("name", "anyone", "accessorsId", accessorsId,
                        "accessorNameId", UUID.randomUUID()))));
        String rootId = createId("/objects", Map.of("aclNamesId", aclNamesId));
        // Each child gets its own objUid, so every child's condition differs and their order can
        // be checked.
        List<String> childConditions = IntStream.range(0, 11)
                .mapToObj(i -> create("/objects", Map.of("aclNamesId", aclNamesId, "parentObjectsId", rootId,
                        "objUid", UUID.randomUUID())).get("condition").toString())
                .toList();

        // Field 3 of each rule is v3, the object condition.
        assertThat(transfer().subList(0, 11)).extracting(rule -> rule.split("\\|")[3])
                .containsExactlyElementsOf(childConditions);
    }

    /**
     * Gives each returned rule as its fields v0 to v5 joined with |.
     */
    private List<String> transfer() {
        // A null field is joined as the text null by Collectors.joining.
        return client.post().uri("/casbin-transfer").exchange()
                .expectStatus().isOk()
                .returnResult(Map.class).getResponseBody()
                .map(rule -> Stream.of("v0", "v1", "v2", "v3", "v4", "v5")
                        .map(field -> (String) rule.get(field))
                        .collect(Collectors.joining("|")))
                .collectList().block();
    }
}
