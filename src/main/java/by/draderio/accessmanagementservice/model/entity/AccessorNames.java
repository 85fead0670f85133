package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the accessor_names table; accessors refer to a name by accessorNameId.
 */
@Table("accessor_names")
@Getter
@Setter
@Builder
public class AccessorNames {

    @Id
    private UUID id;
    /**
     * Shown as accessorName in ACL listings; a duplicate name is rejected with 400.
     */
    private String name;
}
