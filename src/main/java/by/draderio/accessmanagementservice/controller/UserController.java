/*
 * Serves read-only user lookups under /users: a listing filtered by optional search text, role id
 * and group id, and a single fetch by id. Both delegate to UserService and return its reactive
 * result as is.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.entity.User;
import by.draderio.accessmanagementservice.service.UserService;

import io.swagger.v3.oas.annotations.Operation;

import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/users")
public class UserController {

    private final UserService userService;

    @Operation(
            summary = "Find all users"
    )
    @GetMapping
    public Flux<User> findAll(
            @RequestParam(required = false) String search,
            @RequestParam(required = false) UUID roleId,
            @RequestParam(required = false) UUID groupId
    ) {
        return userService.findAll(search, roleId, groupId);
    }

    @GetMapping("/{id}")
    public Mono<User> findById(
            @PathVariable UUID id
    ) {
        return userService.findById(id);
    }

    public UserController(final UserService userService) {
        this.userService = userService;
    }
}
