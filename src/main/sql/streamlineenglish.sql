-- streamlineenglish: units of the English Streamline listening course.
-- Copied to <files parent>/englishstudy/streamlineenglish at first start.
-- subjectid: course 1-4 (1 departure, 2 connections, 3 destinations, 4 directions: the folders
-- a downloaded unit is saved in); grammar, vocabulary, conversation: page images; sound: audio,
-- "404" when the unit has none; offline: 1 once the unit is downloaded.
-- A downloaded file keeps the last part of its URL, and UnitActivity then reads
-- <unitorder>a.jpeg (grammar), <unitorder>b.jpeg (vocabulary), <unitorder>c.jpeg (conversation)
-- and <unitorder>.mp3, so the URLs end in those names.
PRAGMA user_version = 1;

CREATE TABLE unit (_id INTEGER PRIMARY KEY, title TEXT, unitorder INTEGER, offline INTEGER DEFAULT 0,
                   subjectid INTEGER, grammar TEXT, vocabulary TEXT, conversation TEXT, sound TEXT);

INSERT INTO unit (_id, title, unitorder, offline, subjectid, grammar, vocabulary, conversation, sound) VALUES
 (1, 'Unit 1: Greetings', 1, 0, 1,
  'https://example.org/streamline/departure/1a.jpeg', 'https://example.org/streamline/departure/1b.jpeg',
  'https://example.org/streamline/departure/1c.jpeg', 'https://example.org/streamline/departure/1.mp3'),
 (2, 'Unit 2: Numbers', 2, 0, 1,
  'https://example.org/streamline/departure/2a.jpeg', 'https://example.org/streamline/departure/2b.jpeg',
  'https://example.org/streamline/departure/2c.jpeg', 'https://example.org/streamline/departure/2.mp3'),
 (3, 'Unit 1: At the airport', 1, 0, 2,
  'https://example.org/streamline/connections/1a.jpeg', 'https://example.org/streamline/connections/1b.jpeg',
  'https://example.org/streamline/connections/1c.jpeg', 'https://example.org/streamline/connections/1.mp3'),
 (4, 'Unit 2: Shopping', 2, 0, 2,
  'https://example.org/streamline/connections/2a.jpeg', 'https://example.org/streamline/connections/2b.jpeg',
  'https://example.org/streamline/connections/2c.jpeg', '404'),
 (5, 'Unit 1: A new flat', 1, 0, 3,
  'https://example.org/streamline/destinations/1a.jpeg', 'https://example.org/streamline/destinations/1b.jpeg',
  'https://example.org/streamline/destinations/1c.jpeg', 'https://example.org/streamline/destinations/1.mp3'),
 (6, 'Unit 2: On the phone', 2, 0, 3,
  'https://example.org/streamline/destinations/2a.jpeg', 'https://example.org/streamline/destinations/2b.jpeg',
  'https://example.org/streamline/destinations/2c.jpeg', 'https://example.org/streamline/destinations/2.mp3'),
 (7, 'Unit 1: Making plans', 1, 0, 4,
  'https://example.org/streamline/directions/1a.jpeg', 'https://example.org/streamline/directions/1b.jpeg',
  'https://example.org/streamline/directions/1c.jpeg', 'https://example.org/streamline/directions/1.mp3'),
 (8, 'Unit 2: Telling a story', 2, 0, 4,
  'https://example.org/streamline/directions/2a.jpeg', 'https://example.org/streamline/directions/2b.jpeg',
  'https://example.org/streamline/directions/2c.jpeg', 'https://example.org/streamline/directions/2.mp3');
