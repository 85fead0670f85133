package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the groups table, which this service only reads.
 */
@Table("groups")
@Getter
@Setter
@Builder
public class Group {

    @Id
    private UUID id;
    /**
     * Matched by case-insensitive substring or full-text search on this name.
     */
    private String name;
}
