package by.draderio.accessmanagementservice.model.entity;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Table;

/**
 * Row of the object_types table; objects refer to a type by typeId.
 */
@Table("object_types")
@Getter
@Setter
@Builder
public class ObjectType {

    @Id
    private UUID id;
    /**
     * Its name fills r.obj.type in the condition of an object that has a type.
     */
    private String name;
}
