/*
 * Flat view of one object, giving each linked user, group, role, status, class, type and project
 * as an id plus a name, along with two owner flags. No field carries a constraint, so any field
 * may be null.
 */
package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectsConditionData {

    private UUID id;
    private UUID objUid;
    private UUID userId;
    private String userName;
    private UUID groupId;
    private String groupName;
    private UUID roleId;
    private String roleName;
    private UUID statusId;
    private String statusName;
    private UUID classId;
    private String className;
    private UUID typeId;
    private String typeName;
    private UUID projectId;
    private String projectName;
    private Boolean ownerRole;
    private Boolean ownerGroup;
}
