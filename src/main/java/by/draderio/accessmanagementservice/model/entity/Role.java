package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the roles table, which this service only reads.
 */
@Table("roles")
@Getter
@Setter
@Builder
public class Role {

    @Id
    private UUID id;
    /**
     * Its name is quoted into object conditions as r.obj.role and into role-based subject rules.
     */
    private String name;
}
