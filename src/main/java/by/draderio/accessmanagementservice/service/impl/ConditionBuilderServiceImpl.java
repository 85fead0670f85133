/*
 * Builds the condition strings placed in casbin rule fields: an object condition from an object's
 * attributes, an accessor template for users, roles and groups, and an action condition from the
 * r, d, u and w flags. Object and action parts are kept only when a value is non-null or true, and
 * are joined with && or || by the two append helpers. An empty result becomes the text true.
 * Accessor templates keep the MessageFormat placeholders {0}, {1} and {2}, to be filled later with
 * user id, role name and group name.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.ObjectsConditionData;
import by.draderio.accessmanagementservice.service.ConditionBuilderService;

import java.text.MessageFormat;

import org.springframework.stereotype.Service;

@Service
public class ConditionBuilderServiceImpl implements ConditionBuilderService {
    /**
     * Each object template takes one argument. The doubled single quotes are MessageFormat's
     * escape for one literal quote, so a class name Doc gives r.obj.class=='Doc'.
     */
    private static final String ID_CONDITION = "r.obj.id==''{0}''";
    private static final String CLASS_CONDITION = "r.obj.class==''{0}''";
    private static final String TYPE_CONDITION = "r.obj.type==''{0}''";
    private static final String USER_OBJ_CONDITION = "r.obj.user==''{0}''";
    private static final String GROUP_OBJ_CONDITION = "r.obj.group==''{0}''";
    private static final String ROLE_OBJ_CONDITION = "r.obj.role==''{0}''";
    private static final String STATUS_CONDITION = "r.obj.status==''{0}''";
    private static final String PROJECT_CONDITION = "r.obj.project==''{0}''";
    /**
     * These two owner checks have no placeholder; at check time they compare the object's role or
     * group with the subject's own role or group list.
     */
    private static final String ROLE_OWNER_CONDITION = "isIn(r.obj.role, r.sub.roles)";
    private static final String GROUP_OWNER_CONDITION = "isIn(r.obj.group, r.sub.groups)";

    /**
     * Accessor templates are not formatted here. Each uses a fixed argument position, so one later
     * format call with (userId, roleName, groupName) fills whichever parts a combined template
     * holds.
     */
    private static final String USER_CONDITION = "r.sub.userId==''{0}''";
    private static final String ROLE_CONDITION = "isIn(''{1}'', r.sub.roles)";
    private static final String GROUP_CONDITION = "isIn(''{2}'', r.sub.groups)";

    /**
     * Combined templates require every chosen accessor part at once, joined with &&.
     */
    private static final String USER_ROLE_CONDITION = USER_CONDITION + " && " + ROLE_CONDITION;
    private static final String USER_GROUP_CONDITION = USER_CONDITION + " && " + GROUP_CONDITION;
    private static final String ROLE_GROUP_CONDITION = ROLE_CONDITION + " && " + GROUP_CONDITION;
    private static final String USER_ROLE_GROUP_CONDITION = USER_ROLE_CONDITION + " && " + GROUP_CONDITION;

    private static final String R_CONDITION = "r.path.r==true";
    private static final String D_CONDITION = "r.path.d==true";
    private static final String U_CONDITION = "r.path.u==true";
    private static final String W_CONDITION = "r.path.w==true";

    /**
     * Each attribute that is set adds one && part, in this fixed order. The Boolean owner flags
     * count only when true, and null is treated as false. With className Doc and ownerRole true,
     * the result is r.obj.class=='Doc' && isIn(r.obj.role, r.sub.roles) wrapped in double quotes;
     * with nothing set, it is true without quotes.
     */
    @Override
    public String getObjectsCondition(ObjectsConditionData objectsConditionData) {
        StringBuilder condition = new StringBuilder();

        if (objectsConditionData.getObjUid() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(ID_CONDITION, objectsConditionData.getObjUid()));
        }

        if (objectsConditionData.getClassName() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(CLASS_CONDITION, objectsConditionData.getClassName()));
        }

        if (objectsConditionData.getTypeName() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(TYPE_CONDITION, objectsConditionData.getTypeName()));
        }

        if (objectsConditionData.getUserId() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(USER_OBJ_CONDITION, objectsConditionData.getUserId()));
        }

        if (objectsConditionData.getGroupName() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(GROUP_OBJ_CONDITION, objectsConditionData.getGroupName()));
        }

        if (objectsConditionData.getRoleName() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(ROLE_OBJ_CONDITION, objectsConditionData.getRoleName()));
        }

        if (objectsConditionData.getStatusName() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(STATUS_CONDITION, objectsConditionData.getStatusName()));
        }

        if (objectsConditionData.getProjectName() != null) {
            addAnd(condition);
            condition.append(MessageFormat.format(PROJECT_CONDITION, objectsConditionData.getProjectName()));
        }

        if (objectsConditionData.getOwnerRole() != null && objectsConditionData.getOwnerRole()) {
            addAnd(condition);
            condition.append(ROLE_OWNER_CONDITION);
        }

        if (objectsConditionData.getOwnerGroup() != null && objectsConditionData.getOwnerGroup()) {
            addAnd(condition);
            condition.append(GROUP_OWNER_CONDITION);
        }

        return condition.isEmpty() ? Boolean.TRUE.toString() : condition.insert(0, "\"").append("\"").toString();
    }

    /**
     * Used by getAcCondition. It writes the separator only between parts, so the first condition
     * gets no leading operator.
     */
    private void addOr(StringBuilder condition) {
        if (!condition.isEmpty()) {
            condition.append(" || ");
        }
    }

    /**
     * Used by getObjectsCondition; like addOr, it writes && only after an existing part.
     */
    private void addAnd(StringBuilder condition) {
        if (!condition.isEmpty()) {
            condition.append(" && ");
        }
    }

    // todo на уровне БД проверку на то что совпадения встречаются дважды по юзеру и роли или группе, т.е только по одному ключу
    @Override
    public String getAccessorsCondition(boolean usersFlag, boolean rolesFlag, boolean groupsFlag) {
        // Each of the seven flag combinations with at least one flag set maps to one template; all
        // three false falls through to true. Only the user-only branch returns its template
        // without surrounding double quotes.
        if (usersFlag && !rolesFlag && !groupsFlag) {
            return USER_CONDITION;
        } else if (!usersFlag && rolesFlag && !groupsFlag) {
            return "\"" + ROLE_CONDITION + "\"";
        } else if (!usersFlag && !rolesFlag && groupsFlag) {
            return "\"" + GROUP_CONDITION + "\"";
        } else if (usersFlag && rolesFlag && !groupsFlag) {
            return "\"" + USER_ROLE_CONDITION + "\"";
        } else if (usersFlag && !rolesFlag && groupsFlag) {
            return "\"" + USER_GROUP_CONDITION + "\"";
        } else if (!usersFlag && rolesFlag && groupsFlag) {
            return "\"" + ROLE_GROUP_CONDITION + "\"";
        } else if (usersFlag && rolesFlag && groupsFlag) {
            return "\"" + USER_ROLE_GROUP_CONDITION + "\"";
        }

        return "true";
    }

    /**
     * Granted actions are joined with ||, so any one of them matches: r and w true give
     * r.path.r==true || r.path.w==true. Null counts as false, and no granted action yields true.
     * Unlike the object condition, the result is not wrapped in quotes.
     */
    @Override
    public String getAcCondition(Boolean r, Boolean d, Boolean u, Boolean w) {
        StringBuilder condition = new StringBuilder();

        if (r != null && r) {
            addOr(condition);
            condition.append(R_CONDITION);
        }

        if (d != null && d) {
            addOr(condition);
            condition.append(D_CONDITION);
        }

        if (u != null && u) {
            addOr(condition);
            condition.append(U_CONDITION);
        }

        if (w != null && w) {
            addOr(condition);
            condition.append(W_CONDITION);
        }

        return condition.isEmpty() ? Boolean.TRUE.toString() : condition.toString();
    }
}
