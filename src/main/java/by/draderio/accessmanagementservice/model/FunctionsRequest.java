package by.draderio.accessmanagementservice.model;

import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

public class FunctionsRequest {

    @Getter
    @NotNull
    @Setter
    private String path;
    @Getter
    @NotNull
    @Setter
    private String role;
}
