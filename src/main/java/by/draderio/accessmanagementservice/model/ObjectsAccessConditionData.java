package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Data row that pairs an object's fields with one ACL entry's flags and accessor details; nothing
 * here constrains any field.
 */
public class ObjectsAccessConditionData {

    @Getter
    @Setter
    private UUID id;
    @Getter
    @Setter
    private String objectsCondition;
    @Getter
    @Setter
    private Integer objectsIndex;
    @Getter
    @Setter
    private String objectsName;
    @Getter
    @Setter
    private String accessorsConditionTemplate;
    @Getter
    @Setter
    private Integer aclIndex;
    @Getter
    @Setter
    private Boolean r;
    @Getter
    @Setter
    private Boolean d;
    @Getter
    @Setter
    private Boolean u;
    @Getter
    @Setter
    private Boolean w;
    @Getter
    @Setter
    private UUID userId;
    @Getter
    @Setter
    private String groupName;
    @Getter
    @Setter
    private String roleName;
}
