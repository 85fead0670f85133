package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the functions table, pairing a path with a role.
 */
@Table("functions")
@Getter
@Setter
@Builder
public class Functions {

    @Id
    private UUID id;
    /**
     * Several rows may share a path, one per role; a lookup by path returns all of them.
     */
    private String path;
    private String role;
}
