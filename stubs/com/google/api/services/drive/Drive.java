/*
 * Stand-in for the Google Drive client (google-api-services-drive's Drive), whose server can't be had: it keeps the
 * files it is given in a local folder (system property "drive.standin.dir", else <tmp>/drive-standin), one folder
 * per file id holding the file under its name, and lists and returns them. The transport, JSON factory and
 * credential it is built with are not used. Only the calls the app makes are here.
 */
package com.google.api.services.drive;

import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.UUID;

public class Drive {
    private final java.io.File folder;

    public Drive(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
        folder = new java.io.File(System.getProperty("drive.standin.dir",
                new java.io.File(System.getProperty("java.io.tmpdir"), "drive-standin").getPath()));
        folder.mkdirs();
    }

    public Files files() {
        return new Files();
    }

    public static final class Builder {
        private final HttpTransport transport;
        private final JsonFactory jsonFactory;
        private final HttpRequestInitializer initializer;

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
            this.transport = transport;
            this.jsonFactory = jsonFactory;
            this.initializer = initializer;
        }

        public Builder setApplicationName(String name) {
            return this;
        }

        public Drive build() {
            return new Drive(transport, jsonFactory, initializer);
        }
    }

    public class Files {
        public List list() {
            return new List();
        }

        public Create create(File metadata, AbstractInputStreamContent content) {
            return new Create(metadata, content);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public class List {
            /**
             * The spaces value is ignored: every stored file is listed, whatever space is asked
             * for.
             */
            public List setSpaces(String spaces) {
                return this;
            }

            public FileList execute() {
                java.util.List<File> files = new ArrayList<>();
                // Returns every stored file in one result, with no paging; an id folder holding
                // zero or several files, such as one left empty by a failed copy, is skipped.
                java.io.File[] ids = folder.listFiles();
                if (ids != null) {
                    for (java.io.File id : ids) {
                        java.io.File[] stored = id.listFiles();
                        if (stored != null && stored.length == 1) {
                            files.add(new File().setId(id.getName()).setName(stored[0].getName()));
                        }
                    }
                }
                return new FileList().setFiles(files);
            }
        }

        public class Create {
            private final File metadata;
            private final AbstractInputStreamContent content;

            Create(File metadata, AbstractInputStreamContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            /**
             * The field mask is ignored; the result always carries only the new id and name.
             */
            public Create setFields(String fields) {
                return this;
            }

            public File execute() throws IOException {
                String id = UUID.randomUUID().toString();
                java.io.File dir = new java.io.File(folder, id);
                dir.mkdirs();
                try (InputStream in = content.getInputStream()) {
                    java.nio.file.Files.copy(in, new java.io.File(dir, metadata.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                return new File().setId(id).setName(metadata.getName());
            }
        }

        public class Get {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public InputStream executeMediaAsInputStream() throws IOException {
                java.io.File[] stored = new java.io.File(folder, fileId).listFiles();
                // A missing id gives FileNotFoundException here, where the real client reports an
                // HTTP 404 error.
                if (stored == null || stored.length != 1) throw new FileNotFoundException(fileId);
                return new FileInputStream(stored[0]);
            }
        }
    }
}
