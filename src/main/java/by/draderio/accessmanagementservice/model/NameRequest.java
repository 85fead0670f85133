package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * Request body for the resources that hold only a name, which must be non-empty.
 */
public class NameRequest {

    @Getter
    @NotNull
    @NotEmpty
    @Setter
    private String name;
}
