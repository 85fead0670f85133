/*
 * Lists roles through a repository query that takes a search string.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.entity.Role;
import by.draderio.accessmanagementservice.repository.RoleRepository;
import by.draderio.accessmanagementservice.service.RoleService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

import reactor.core.publisher.Flux;

@Service
@RequiredArgsConstructor
public class RoleServiceImpl implements RoleService {

    private final RoleRepository roleRepository;

    @Override
    public Flux<Role> findAll(String search) {
        // The search string is handed to the repository unchanged; how it filters, and what a null
        // value does, is decided there.
        return roleRepository.findAll(search);
    }
}
