package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Data row for an object with each referenced id next to its name; fields are independent and any
 * of them may be null.
 */
public class ObjectsConditionData {

    @Getter
    @Setter
    private UUID id;
    @Getter
    @Setter
    private UUID objUid;
    @Getter
    @Setter
    private UUID userId;
    @Getter
    @Setter
    private String userName;
    @Getter
    @Setter
    private UUID groupId;
    @Getter
    @Setter
    private String groupName;
    @Getter
    @Setter
    private UUID roleId;
    @Getter
    @Setter
    private String roleName;
    @Getter
    @Setter
    private UUID statusId;
    @Getter
    @Setter
    private String statusName;
    @Getter
    @Setter
    private UUID classId;
    @Getter
    @Setter
    private String className;
    @Getter
    @Setter
    private UUID typeId;
    @Getter
    @Setter
    private String typeName;
    @Getter
    @Setter
    private UUID projectId;
    @Getter
    @Setter
    private String projectName;
    /**
     * Boxed Booleans, so null is kept apart from false.
     */
    @Getter
    @Setter
    private Boolean ownerRole;
    @Getter
    @Setter
    private Boolean ownerGroup;
}
