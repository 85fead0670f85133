/*
 * Flat row joining an object's condition, index and name with an accessor condition template, an
 * ACL index, four nullable flags, and user, group and role identifiers.
 */
package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectsAccessConditionData {

    private UUID id;
    private String objectsCondition;
    private Integer objectsIndex;
    private String objectsName;
    private String accessorsConditionTemplate;
    private Integer aclIndex;
    private Boolean r;
    private Boolean d;
    private Boolean u;
    private Boolean w;
    private UUID userId;
    private String groupName;
    private String roleName;
}
