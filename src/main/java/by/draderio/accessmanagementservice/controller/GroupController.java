/*
 * Read-only listing of groups under /groups, passing an optional search text to
 * GroupService.findAll and returning its Flux.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.entity.Group;
import by.draderio.accessmanagementservice.service.GroupService;

import io.swagger.v3.oas.annotations.Operation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;

@RestController
@RequestMapping("/groups")
public class GroupController {

    private final GroupService groupService;

    public GroupController(final GroupService groupService) {
        this.groupService = groupService;
    }

    /**
     * When search is omitted the service receives null; no endpoint here creates, changes or
     * deletes groups.
     */
    @Operation(summary = "Find all groups")
    @GetMapping
    public Flux<Group> findAll(@RequestParam(required = false) String search) {

        return groupService.findAll(search);
    }
}
