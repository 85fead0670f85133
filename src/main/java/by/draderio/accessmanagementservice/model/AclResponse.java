package by.draderio.accessmanagementservice.model;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.relational.core.mapping.Column;

/**
 * Response row for an ACL entry; the four Boolean flags mirror those of AcRequest and may be null.
 */
public class AclResponse {

    @Getter
    @Setter
    private UUID id;
    @Getter
    @Setter
    private Integer index;
    @Getter
    @Setter
    private UUID aclNamesId;
    /**
     * The ACL query returns this as acId, which PostgreSQL folds to acid.
     */
    @Column("acid")
    @Getter
    @Setter
    private UUID acId;
    @Getter
    @Setter
    private UUID accessorId;
    /**
     * Name fields are plain strings with no constraint, so any of them can be null in a response.
     */
    @Getter
    @Setter
    private String accessorName;
    @Getter
    @Setter
    private String userName;
    @Getter
    @Setter
    private String groupName;
    @Getter
    @Setter
    private String roleName;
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
}
