/*
 * Exposes GET /roles as a reactive endpoint that passes an optional search text straight to
 * RoleService and streams back whatever Role items its Flux emits.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.entity.Role;
import by.draderio.accessmanagementservice.service.RoleService;

import io.swagger.v3.oas.annotations.Operation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;

@RestController
@RequestMapping("/roles")
public class RoleController {

    private final RoleService roleService;

    @Operation(
            summary = "Find all roles"
    )
    @GetMapping
    public Flux<Role> findAll(
            @RequestParam(required = false) String search
    ) {
        // search is null when the query parameter is absent, since it is not required; no trimming
        // or defaulting happens here.
        return roleService.findAll(search);
    }

    public RoleController(final RoleService roleService) {
        this.roleService = roleService;
    }
}
