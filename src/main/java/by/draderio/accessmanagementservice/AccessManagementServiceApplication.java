/*
 * Starts the service: main passes the command-line arguments to Spring Boot, which builds the
 * application context and serves the web endpoints.
 */
package by.draderio.accessmanagementservice;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
@SpringBootApplication
public class AccessManagementServiceApplication {

    public static void main(String[] args) {

        SpringApplication.run(AccessManagementServiceApplication.class, args);
    }
}
