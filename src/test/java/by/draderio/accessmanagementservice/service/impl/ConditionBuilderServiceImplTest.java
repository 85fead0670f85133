/*
 * Calls ConditionBuilderServiceImpl directly, without Spring, for its three conditions: the object
 * condition from ObjectsConditionData, the subject template for each combination of user, role and
 * group flags, and the action condition from the four ac flags.
 */
package by.draderio.accessmanagementservice.service.impl;

import static org.assertj.core.api.Assertions.assertThat;

import by.draderio.accessmanagementservice.model.ObjectsConditionData;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ConditionBuilderServiceImplTest {

    private final ConditionBuilderServiceImpl conditionBuilderService = new ConditionBuilderServiceImpl();

    @Test
    void objectsConditionJoinsEveryFieldAndQuotesTheResult() {
        UUID objUid = UUID.randomUUID();
        UUID userId = UUID.randomUUID();
        ObjectsConditionData data = new ObjectsConditionData();
        data.setObjUid(objUid);
        data.setClassName("doc");
        data.setTypeName("pdf");
        data.setUserId(userId);
        data.setGroupName("staff");
        data.setRoleName("admin");
        data.setStatusName("open");
        data.setProjectName("alpha");
        data.setOwnerRole(true);
        data.setOwnerGroup(true);

        // Parts come in a fixed order: id, class, type, user, group, role, status and project,
        // then the role and group owner checks. They are joined with && and the whole is wrapped
        // in double quotes.
        assertThat(conditionBuilderService.getObjectsCondition(data)).isEqualTo("\"r.obj.id=='" + objUid
                + "' && r.obj.class=='doc' && r.obj.type=='pdf' && r.obj.user=='" + userId
                + "' && r.obj.group=='staff' && r.obj.role=='admin' && r.obj.status=='open'"
                + " && r.obj.project=='alpha' && isIn(r.obj.role, r.sub.roles) && isIn(r.obj.group, r.sub.groups)\"");
    }

    @Test
    void objectsConditionSkipsOwnerFlagsThatAreNotTrueAndIsTrueWhenEmpty() {
        ObjectsConditionData data = new ObjectsConditionData();
        data.setOwnerRole(false);
        // A false owner flag adds nothing, and with no parts the result is the bare, unquoted
        // true.
        assertThat(conditionBuilderService.getObjectsCondition(data)).isEqualTo("true");

        data.setOwnerGroup(true);
        // A single part is still wrapped in quotes.
        assertThat(conditionBuilderService.getObjectsCondition(data)).isEqualTo("\"isIn(r.obj.group, r.sub.groups)\"");
    }

    /**
     * All flags false gives true, and the user template alone is unquoted. Every other combination
     * is wrapped in double quotes, with its parts in user, role, group order joined by &&.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ';', value = {
            "false; false; false; true",
            "true; false; false; r.sub.userId==''{0}''",
            "false; true; false; \"isIn(''{1}'', r.sub.roles)\"",
            "false; false; true; \"isIn(''{2}'', r.sub.groups)\"",
            "true; true; false; \"r.sub.userId==''{0}'' && isIn(''{1}'', r.sub.roles)\"",
            "true; false; true; \"r.sub.userId==''{0}'' && isIn(''{2}'', r.sub.groups)\"",
            "false; true; true; \"isIn(''{1}'', r.sub.roles) && isIn(''{2}'', r.sub.groups)\"",
            "true; true; true; \"r.sub.userId==''{0}'' && isIn(''{1}'', r.sub.roles) && isIn(''{2}'', r.sub.groups)\""
    })
    void accessorsConditionHasOneTemplateForEachCombinationOfFlags(boolean users, boolean roles, boolean groups,
                                                                  String expected) {
        assertThat(conditionBuilderService.getAccessorsCondition(users, roles, groups)).isEqualTo(expected);
    }

    @Test
    void acConditionJoinsTrueFlagsWithOrAndSkipsNullAndFalse() {
        // Each true flag adds r.path.x==true in r, d, u, w order, joined with ||.
        assertThat(conditionBuilderService.getAcCondition(true, true, true, true))
                .isEqualTo("r.path.r==true || r.path.d==true || r.path.u==true || r.path.w==true");
        assertThat(conditionBuilderService.getAcCondition(null, true, false, true))
                .isEqualTo("r.path.d==true || r.path.w==true");
        // With no true flag the action is the bare true.
        assertThat(conditionBuilderService.getAcCondition(null, null, false, null)).isEqualTo("true");
    }
}
