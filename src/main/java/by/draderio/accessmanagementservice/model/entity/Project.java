package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the projects table; objects refer to a project by projectId.
 */
@Table("projects")
@Getter
@Setter
@Builder
public class Project {

    @Id
    private UUID id;
    /**
     * Its name fills r.obj.project in the condition of an object that has a project.
     */
    private String name;
}
