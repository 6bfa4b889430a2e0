-- Rows of the bundled database Mes_Frais.db (src/main/res/raw/mes_frais_8), added to the tables of the analysis
-- (src/main/res/raw/mes_frais); the README gives the command that makes the file.
-- The three currencies; GWDCPCOL_Outils.fWD_initialiseDevises gives them their symbol, rate, reference mark and
-- distance unit on the first run, after the device's language (it only updates them).
INSERT INTO Devise (Nom) VALUES ('Euro');
INSERT INTO Devise (Nom) VALUES ('Pound');
INSERT INTO Devise (Nom) VALUES ('Dollar');
-- The categories that FEN_Main's category button writes, in its order: category 1 is "Frais Km", the one the
-- mileage notes use. Their pictures are not bundled (only Divers.png is, as an image of the project).
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Frais Km', 'Expense mile', 'Kilométrage', 'Mileage');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Repas', 'Meal', 'Invité', 'Guest');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Hébergement', 'Accomodation', 'Nuitée', 'Night');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Péage', 'Toll', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Stationnement', 'Parking', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Transport en Commun', 'Meal', 'Déplacement', 'Move');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Voiture', 'Car', 'Déplacement', 'Move');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Train', 'Train', 'Déplacement', 'Move');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Avion', 'Aircraft', 'Déplacement', 'Move');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Divers', 'Tool', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Courrier / Poste', 'Mail', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Fourniture', 'Supplies', 'Nb Produits', 'Nb Products');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Magazine / Revue / Presse', 'Magazine / Journal / News', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Transporteur', 'Carrier', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Administration', 'Administration', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Communication', 'Communication', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Salon', 'Show', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Maintenance', 'Maintenance', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Cadeaux', 'Gifts', '', '');
INSERT INTO Catégorie (Nom, NomUS, LibelleSpecial, LibelleSpecialUS) VALUES ('Divertissement', 'Entertainement', '', '');
