package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the acl_names table; ACL entries and objects refer to it by aclNamesId.
 */
@Table("acl_names")
@Getter
@Setter
@Builder
public class AclNames {

    @Id
    private UUID id;
    /**
     * Shown as aclName in the object tree; a duplicate name is rejected.
     */
    private String name;
}
